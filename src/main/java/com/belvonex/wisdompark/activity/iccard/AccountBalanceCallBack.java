/*
 * Handles the account balance response for CardRechangePayActivity. On success it parses the JSON,
 * stores the first account's number and usable balance on the activity, then calls loadBankCards
 * to continue the flow. On failure or an empty list it dismisses the progress dialog. On the
 * chained path the dialog stays up for the bank card request, whose callback dismisses it.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * 账户余额响应回调
 */
class AccountBalanceCallBack extends RequestCallBack<String> {
        final CardRechangePayActivity activity;

        AccountBalanceCallBack(CardRechangePayActivity activity) {
            this.activity = activity;
        }

		@Override
		public void onFailure(HttpException exception, String msg) {
            ProgressDialogHelper.dismissDialog();
            MessageUtil.showMessage(this.activity, msg);
        }

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			try {
				JSONObject object = new JSONObject(responseInfo.result);
				// 总额字段只解析不使用
				Double.parseDouble(object.getString("totalMoney"));
				Double.parseDouble(object.getString("totaCardlMoney"));
				Type type = new AccountBalanceListType().getType();
				List<AccountBalanceInfo> balanceList = GsonUtil.getInstance().fromJson(object.getString("data"), type);
				// Only the first entry is used; e.g. with two accounts returned, the second is
				// ignored.
				if (balanceList.size() > 0) {
					this.activity.accountNo = balanceList.get(0).getAccountNo();
					this.activity.accountBalance = Double.parseDouble(balanceList.get(0).getAccUsableBlanace());
					this.activity.loadBankCards();
				} else {
					ProgressDialogHelper.dismissDialog();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
