/*
 * Handles the send-verification-code reply for RegistActivity. Both outcomes close the progress
 * dialog first. Success stores the returned "phoneNumber" on the activity, shows a confirmation
 * toast and starts the activity's countdownTimer.
 */
package com.belvonex.wisdompark.activity.login;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class SendCodeCallback extends RequestCallBack<String> {
	
	final RegistActivity registActivity;
	
	SendCodeCallback(RegistActivity registActivity) {
		this.registActivity = registActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showErrorToast(registActivity, "" + msg);

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			registActivity.phone = json.getString("phoneNumber");
			MessageUtil.showToast(registActivity, "验证码已发送");
			registActivity.countDownTimer.start(); 
		} catch (Exception e) {
			// A missing "phoneNumber" or malformed body is only logged, so no toast appears and
			// the countdown does not start.
			MessageUtil.logMessage("RegistActivity", e.toString());
		}

	}

}
