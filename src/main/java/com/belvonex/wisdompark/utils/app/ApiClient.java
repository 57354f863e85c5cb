/*
 * Sends every POST to serverUrl + "/ParkAppService" + path through one shared HttpUtils with
 * 20-second timeouts. postRequest needs a token, adds it and the cached user's phone number as
 * "userId", and wraps the callback in ApiCallback. postRequestOptionalLogin adds the token only
 * when loginRequired is true and wraps the callback in ApiCallbackSimple. Both methods stop with a
 * toast when the device is offline or a required token is missing.
 */
package com.belvonex.wisdompark.utils.app;

import android.content.Context;
import android.content.Intent;

import com.belvonex.wisdompark.activity.login.LoginActivity;
import app.util.MessageUtil;
import app.util.ToastUtils;
import com.belvonex.wisdompark.bean.AccountUser;
import util.LogUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 网络请求封装类
 */
public class ApiClient {
	private HttpUtils httpUtils = new HttpUtils();
	private static ApiClient instance;
	Context context;

	private ApiClient(Context context) {
		httpUtils.configTimeout(20000);
		httpUtils.configSoTimeout(20000);
		this.context =context;
	}

	/**
	 * Creates the single client lazily, keeping the context from the first call and ignoring
	 * contexts passed later.
	 */
	public static ApiClient getInstance(Context ctx) {
		if (instance == null) {
			instance = new ApiClient(ctx);
		}
		return instance;
	}

	public HttpUtils getHttpUtils() {
		return httpUtils;
	}

	// 解析参数
	public List<String> parseJsonFields(String jsonString, String... fields) {
		List<String> result = new ArrayList<String>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			for (String field : fields) {
				result.add(jsonObject.getString(field));
			}
		} catch (Exception ex) {
		}
		return result;
	}

	// post网络请求
	public void postRequest(String requestPath, RequestParams params, RequestCallBack<String> callback) {
		// Null params are replaced so the token and userId can still be added below.
		if (params == null) {
			params = new RequestParams();
		}
		// Returning here means the callback is never called, so a caller waiting on it gets
		// neither success nor failure.
		if (!MessageUtil.isNetworkAvailable(context)) {
			ToastUtils.showToast(context, "网络连接错误");
			return;
		}
		if (ParkApplication.getInstance().getAuthToken(context) == null) {
			ToastUtils.showToast(context, "请先登录!");
			context.startActivity(new Intent(context, LoginActivity.class));
			return;
		}
		LogUtil.debug(ApiClient.class, AppConstants.serverUrl + "/ParkAppService" + requestPath);
		params.addBodyParameter("token", ParkApplication.getInstance().getAuthToken(context));
		AccountUser user = ParkApplication.getInstance().getAccountUser();
		if (user != null) {
			params.addBodyParameter("userId", user.getPhoneNumber());
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConstants.serverUrl + "/ParkAppService" + requestPath, params, new ApiCallback(this,requestPath,callback));
	}

	public void postRequestOptionalLogin(boolean loginRequired,String requestPath, RequestParams params, RequestCallBack<String> callback) {
		if (params == null) {
			params = new RequestParams();
		}
		if (!MessageUtil.isNetworkAvailable(context)) {
			ToastUtils.showToast(context, "网络连接错误!");
			return;
		}
		
		if (loginRequired) {
			if (ParkApplication.getInstance().getAuthToken(context) == null) {
				ToastUtils.showToast(context, "请先登录!");
				context.startActivity(new Intent(context, LoginActivity.class));
				return;
			}
			params.addBodyParameter("token", ParkApplication.getInstance().getAuthToken(context));
		}
		
		LogUtil.debug(ApiClient.class, AppConstants.serverUrl + "/ParkAppService" + requestPath);
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConstants.serverUrl + "/ParkAppService" + requestPath, params, new ApiCallbackSimple(this,requestPath,callback));
	}
}
