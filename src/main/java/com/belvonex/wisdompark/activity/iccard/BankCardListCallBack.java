/*
 * Handles the bank card list response. It dismisses the progress dialog first, reads the card
 * array from the "date" key, and replaces the contents of the activity's bankCards with it.
 * Failures are logged and shown to the user; parse errors are only printed.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.BankCard;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.LogUtil;
import util.StringUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * 银行卡列表请求回调
 */
class BankCardListCallBack extends RequestCallBack<String> {
        final CardRechangePayActivity activity;

        BankCardListCallBack(CardRechangePayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(HttpException exception, String msg) {
            ProgressDialogHelper.dismissDialog();
            LogUtil.error("info/error", "gainAllBank:" + msg);
            MessageUtil.showMessage(this.activity, msg);
        }

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			// Dismissed before parsing so the dialog closes even when parsing throws.
			ProgressDialogHelper.dismissDialog();
			try {
				JSONObject data = new JSONObject(responseInfo.result);
				if (!StringUtils.isEmpty(data.getString("date"))) {
					Type type = new BankCardListType().getType();
					List<BankCard> cardsList = GsonUtil.getInstance().fromJson(data.getString("date"), type);
					// An empty list leaves the previously loaded cards in place instead of
					// clearing them.
					if (cardsList.size() > 0) {
						this.activity.bankCards.clear();
						this.activity.bankCards.addAll(cardsList);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
