/*
 * Handles the card recharge reply on the online recharge screen, logged under
 * info/ybToCardNoRecharge. It takes the same steps as RechargeWalletCallback: it parses "date"
 * into activity.payResult, shows the description and schedules the delayed task with the payment
 * URL.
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

class YbCardRechargeCallback extends RequestCallBack<String> {
	final OnlineRechargeActivity activity;
	YbCardRechargeCallback(OnlineRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		// A failure logs and shows the message and leaves payResult as it was.
		MessageUtil.logInfo("info/ybToCardNoRecharge", "error="+msg);
		MessageUtil.showMessage(activity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		try {
			JSONObject object = new JSONObject(responseInfo.result);
			activity.payResult = GsonUtil.getGson()
					.fromJson(object.getString("date"),
							PayResultInfo.class);
			MessageUtil.showMessage(activity, "" + activity.payResult.getDesc());
			activity.scheduleDelayedTask(activity.payResult.getPayUrl());
			
		} catch (Exception e) {
			// A parse error is only printed, and no task is scheduled.
			e.printStackTrace();
		}
	}
}
