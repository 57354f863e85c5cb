/*
 * Handles the wallet recharge reply on the account recharge screen. On success the "date" field is
 * parsed as a PayResultInfo, its description is shown, and its payment URL goes to
 * postDelayedResult. On failure the message is logged and shown. Either way, the progress dialog
 * is dismissed first.
 */
package com.belvonex.wisdompark.activity.account;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.PayResultInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class RechargeCallback extends RequestCallBack<String> {
	final OnlineAccountRechangeActivity activity;
	RechargeCallback(OnlineAccountRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.logInfo("info/rechargeWalletOnline", "error="+msg);
		MessageUtil.showMessage(activity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		try {
			JSONObject object = new JSONObject(responseInfo.result);
			PayResultInfo payResultInfo = GsonUtil.getGson().fromJson(
					object.getString("date"), PayResultInfo.class);
			MessageUtil.showMessage(activity, "" + payResultInfo.getDesc());
			activity.postDelayedResult(payResultInfo.getPayUrl());
			
		} catch (Exception e) {
			// A malformed reply is only printed, so postDelayedResult is not called and the user
			// gets no message.
			e.printStackTrace();
		}
	}
}
