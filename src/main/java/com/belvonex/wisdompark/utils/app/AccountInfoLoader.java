/*
 * Keeps one shared loader that starts account requests through the shared ApiClient and passes
 * each reply to a callback. User data goes to UserDataCallback, which stores the first user, and
 * balance replies go to callbacks that write into the given TextView.
 */
package com.belvonex.wisdompark.utils.app;

import android.content.Context;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;

public class AccountInfoLoader {
	Context context;
	private ApiClient apiClient;
	private static AccountInfoLoader instance;

	private AccountInfoLoader(Context ctx) {
		context = ctx;
		apiClient = ApiClient.getInstance(ctx);
	}

	// 获取实例
	public static AccountInfoLoader getInstance(Context ctx) {
		// The first caller's context is kept for the loader's whole life, and contexts passed on
		// later calls are ignored.
		if (instance == null) {
			instance = new AccountInfoLoader(ctx);
		}
		return instance;
	}
	
	// 加载基本信息
	public void loadBasicData() {
		RequestParams params = new RequestParams();
		apiClient.postRequest("/gainBasicData", params,new UserDataCallback(this));
	}

	// 加载账户余额
	public void loadAccountMoney(TextView balanceText) {
		// Null params are allowed here, because postRequest replaces them with an empty
		// RequestParams before adding the token.
		apiClient.postRequest("/findAccountMoney", null,new BalanceCallback(this, balanceText));
	}

	public void loadAccountMoneyFormatted(TextView balanceText, String prefixStr,String suffixStr) {
		apiClient.postRequest("/findAccountMoney", null,new BalanceDisplayCallback(this, balanceText, prefixStr, suffixStr));
	}
}
