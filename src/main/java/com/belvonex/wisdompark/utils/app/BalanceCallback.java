/*
 * Handles the /findAccountMoney reply for AccountInfoLoader.loadAccountMoney. It shows the
 * "totalMoney" value in the given TextView, prefixed with the yuan sign, and on failure logs the
 * message and shows it through the loader's context. The reply arrives here only after ApiCallback
 * has checked "success".
 */
package com.belvonex.wisdompark.utils.app;

import android.widget.TextView;

import com.ab.lym.util.GsonUtil;
import app.util.MessageUtil;
import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import util.StringUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class BalanceCallback extends RequestCallBack<String> {
	final AccountInfoLoader owner;

	@Override
	public void onFailure(HttpException error, String msg) {
		MessageUtil.log("CommNetWorkUtil.class","---"+msg);
		MessageUtil.showMessage(owner.context, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			
			// A missing or non-numeric "totalMoney" throws before setText, so the view keeps its
			// old text and the exception is only printed.
			double totalBalance = Double.parseDouble(jsonObject.getString("totalMoney"));
			this.view.setText("￥" + StringUtils.formatMoney(totalBalance));
			Type listType = new BalanceInfoListType(this).getType();
			List<AccountBalanceInfo> listInfo = GsonUtil.getInstance().fromJson(jsonObject.getString("data"), listType);
			if (listInfo.size() > 0)
				Double.parseDouble(listInfo.get(0).getAccUsableBlanace());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	final TextView view;

	BalanceCallback(AccountInfoLoader pOwner,TextView balanceText) {
		owner=pOwner;
		view =balanceText;
	}

	
}
