/*
 * Handles replies for postRequestOptionalLogin with the same envelope rules as ApiCallback. A
 * "success" of "true" forwards the raw response, and anything else becomes onFailure with the
 * server's "message". Unlike ApiCallback, it logs every body before parsing, has no separate
 * empty-body check and logs nothing on transport failure.
 */
package com.belvonex.wisdompark.utils.app;

import android.content.Intent;

import com.belvonex.wisdompark.activity.login.LoginActivity;
import util.LogUtil;
import util.StringUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ApiCallbackSimple extends RequestCallBack<String> {
	final ApiClient owner;
	final String requestPath;
	final RequestCallBack delegate;

	ApiCallbackSimple(ApiClient parent, String requestPath, RequestCallBack callback) {
		owner = parent;
		this.requestPath = requestPath;
		delegate = callback;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		delegate.onFailure(exception, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			LogUtil.debug(ApiClient.class, requestPath + " ："+ responseInfo.result);
			// An empty or non-JSON body makes this constructor throw JSONException, so it ends in
			// the catch and reaches the delegate as a failure with the parser's message.
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			String success = jsonObject.getString("success");

			if (success.equals("true")) {
				delegate.onSuccess(responseInfo);
			} else {
				String errorMsg = jsonObject.getString("message");
				try {
					String errorCode = jsonObject.getString("msgCode");
					if (!StringUtils.isEmpty(errorCode) && errorCode.equals("0")) {
						// token过期或没登陆
						owner.context.startActivity(new Intent(owner.context, LoginActivity.class));
						errorMsg = "请先登录";
					}
				} catch (Exception ex) {
				}
				delegate.onFailure(new HttpException(errorMsg), errorMsg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			delegate.onFailure(new HttpException(e.getMessage()), e.getMessage());
		}
	}

}
