/*
 * Handles the wallet recharge reply on the online recharge screen. It logs the raw reply and
 * stores the parsed PayResultInfo in activity.payResult. It then shows the description and passes
 * the payment URL to scheduleDelayedTask.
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

class RechargeWalletCallback extends RequestCallBack<String> {
	final OnlineRechargeActivity activity;
	RechargeWalletCallback(OnlineRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil
				.logInfo("info/rechargeWalletOnline", "error="+msg);
		MessageUtil.showMessage(activity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MessageUtil
				.logInfo("info/rechargeWalletOnline", "responseInfo="+responseInfo.result);
		ProgressDialogHelper.dismissDialog();
		try {
			JSONObject object = new JSONObject(responseInfo.result);
			// payResult is stored on the activity, so it stays available after this callback
			// returns.
			activity.payResult = GsonUtil.getGson()
					.fromJson(object.getString("date"),
							PayResultInfo.class);
			MessageUtil.showMessage(activity, "" + activity.payResult.getDesc());
			activity.scheduleDelayedTask(activity.payResult.getPayUrl());

		} catch (Exception e) {
			// If "date" is missing or cannot be parsed, payResult keeps its earlier value and no
			// task is scheduled.
			e.printStackTrace();
		}
	}
}
