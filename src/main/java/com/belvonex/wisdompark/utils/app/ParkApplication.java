/*
 * Application object that holds the login state used by the network layer: the auth token and the
 * current AccountUser. Each is cached in memory and mirrored in SharedPreferences through
 * PreferenceUtils. ApiClient reads the token and user for every request, UserDataCallback stores
 * the user, and logout clears both layers. onCreate sets the static instance.
 */
package com.belvonex.wisdompark.utils.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import app.util.PreferenceUtils;
import com.belvonex.wisdompark.bean.AccountUser;

public class ParkApplication extends Application {
	private static ParkApplication instance;
	private AccountUser accountUser;
	public String token  ;
	public static ParkApplication getInstance() {
		if (instance == null) {
			instance = new ParkApplication();
		}
		return instance;
	}

	// 获取token,若不存在则先从SharedPreferences读取，如果都不存在则为空
	public String getAuthToken(Context ctx) {
		// Once saveToken has set the field, preferences are no longer read, so a later change to
		// the stored token is not seen.
		return (token != null) ? token : PreferenceUtils.getString(ctx, "token", null);
	}

	// 设置账户信息
	public void setAccountUser(AccountUser pAccountUser) {
		accountUser = pAccountUser;
		try {
			PreferenceUtils.putObject(this, "config", "ACCOUNT_USER", accountUser);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 获取账户信息
	public AccountUser getAccountUser() {
		try {
			if (accountUser == null)
			accountUser = (AccountUser) PreferenceUtils.getObject(this, "config", "ACCOUNT_USER");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return accountUser;
	}

	// 异步创建相关文件夹
	public void onCreate() {
		super.onCreate();
		instance = this;
		new Handler().post(new CacheDirInitTask(this));
	}

	// 保存token
	public void saveToken(String token, boolean loggedIn) {
		// When loggedIn is false, the token is kept only in memory and is lost when the process
		// ends. Errors while writing preferences are swallowed.
		if (loggedIn) {
			try {
				PreferenceUtils.putString(this, "token", token);
				PreferenceUtils.putBoolean(this,"key_is_login",true);
			} catch (Exception e) {
			}
		}
		this.token = token;
	}

	// 注销
	public void logout() {
		PreferenceUtils.putString(this, "token", null);
		token = null;
		accountUser = null;
		try {
			PreferenceUtils.putObject(this, "config", "ACCOUNT_USER", null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 是否登录
	public boolean isLoggedIn(Context ctx) {
		boolean loggedIn = false;
		String authToken = ParkApplication.getInstance().getAuthToken(ctx);
		if (authToken != null || PreferenceUtils.getString(ctx, "token", null) != null)
			loggedIn = true;
		return loggedIn;
	}
}
