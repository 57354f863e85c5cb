/*
 * Handles the registration reply for RegistActivity: a JSON body with "success" true opens the
 * success dialog, otherwise the server's "message" is shown as a toast.
 */
package com.belvonex.wisdompark.activity.login;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.MessageUtil;

class RegisterCallback extends RequestCallBack<String> {
	
	final RegistActivity registActivity;
	
	RegisterCallback(RegistActivity registActivity) {
		this.registActivity = registActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Concatenating with "" turns a null msg into the text "null" rather than passing null to
		// the toast.
		MessageUtil.showErrorToast(registActivity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			MessageUtil.logMessage("/registered:", responseInfo.result.toString());
			JSONObject json = new JSONObject(responseInfo.result);
			Boolean registerState = json.getBoolean("success");
			// "message" is read before the branch, so a body without it throws even when success
			// is true, and the success dialog never opens.
			String msg = json.getString("message");
			if (registerState) {
				// 注册成功
				registActivity.showRegisterSuccessDialog();
			} else {
				MessageUtil.showToast(registActivity, msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
