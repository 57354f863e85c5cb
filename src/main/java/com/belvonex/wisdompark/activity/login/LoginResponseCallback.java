/*
 * Handles the login request's reply for LoginActivity. Failure toasts the library message and
 * closes the progress dialog. Success closes the dialog, parses the JSON body, saves the token in
 * ParkApplication, and turns the "data" array into AccountUser objects via AccountUserListType. It
 * then keeps the first user with accountId attached and switches to MainActivity.
 */
package com.belvonex.wisdompark.activity.login;

import android.content.Intent;

import com.belvonex.wisdompark.activity.MainActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class LoginResponseCallback extends RequestCallBack<String> {

	final LoginActivity loginActivity;
	
	LoginResponseCallback(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		MessageUtil.showErrorToast(loginActivity, msg);
		ProgressDialogHelper.dismissDialog();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			// getString throws JSONException when "token" or "accountId" is absent, so such a body
			// lands in the catch below, not in the else branch.
			String token = json.getString("token");
			String accountId = json.getString("accountId");
			if (token != null) {		// 登录成功
				MessageUtil.showToast(loginActivity, "登录成功");
				//设置token到ParkApplication
				ParkApplication.getInstance().saveToken(token, true);
				
				//用户基本信息存到内存
				Type type = new AccountUserListType(this).getType();
				
				List<AccountUser> accountUsers = com.ab.lym.util.GsonUtil.getGson().fromJson(json.getString("data"), type);
				MessageUtil.logMessage("accountUser/phoneNo:", "accountUsers=" + accountUsers.toString());
				// With an empty list the user is not cached and the login screen stays open,
				// although the token has already been saved above.
				if (accountUsers.size() != 0) {
					AccountUser accountUser =  accountUsers.get(0);
					accountUser.setAccountId(accountId);
					ParkApplication.getInstance().setAccountUser(accountUser);
					
					//跳转到 MainActivity
					loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
					loginActivity.finish();
				}
			} else { // 登录失败
				MessageUtil.showErrorToast(loginActivity,"用户名或密码错误!");
			}
		} catch (Exception e) {
			// A parse failure is only printed: no toast appears, and the progress dialog was
			// already closed at the start of onSuccess.
			e.printStackTrace();
		}
	}

}
