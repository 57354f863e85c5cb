/*
 * Wraps a caller's callback for ApiClient.postRequest and turns the server's JSON envelope into
 * success or failure. The raw response is forwarded only when the "success" field is the string
 * "true". An empty body, bad JSON or any other value reaches the delegate's onFailure with an
 * HttpException that carries the message.
 */
package com.belvonex.wisdompark.utils.app;

import android.content.Intent;

import com.belvonex.wisdompark.activity.login.LoginActivity;
import app.util.MessageUtil;
import util.LogUtil;
import util.StringUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ApiCallback extends RequestCallBack<String> {
	final ApiClient owner;
	final String requestPath;
	final RequestCallBack delegate;

	ApiCallback(ApiClient pOwner,String pRequestPath, RequestCallBack pCallback) {
		owner = pOwner;
		requestPath = pRequestPath;
		delegate = pCallback;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		LogUtil.debug(ApiClient.class, "error/=" + msg);
		delegate.onFailure(exception, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			// An empty body is shown to the user here and also reported, so the caller still gets
			// onFailure.
			if (StringUtils.isEmpty(responseInfo.result)) {
				MessageUtil.showErrorMessage(owner.context,"返回数据为空");
				delegate.onFailure(new HttpException("返回数据为空"), "返回数据为空");
				return;
			}
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			// A missing "success" field throws JSONException, and the outer catch forwards it as a
			// failure.
			String success = jsonObject.getString("success");
			LogUtil.debug(ApiClient.class, " res:"+requestPath+"/="+ responseInfo.result);
			// 成功
			if (success.equals("true")) {
				delegate.onSuccess(responseInfo);
			} else {// 失败
				String errorMsg = jsonObject.getString("message");
				// The inner try lets a reply without "msgCode" fall through as a plain failure
				// that carries the server's "message".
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
