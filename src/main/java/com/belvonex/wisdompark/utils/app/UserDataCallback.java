/*
 * Handles the /gainBasicData reply for AccountInfoLoader.loadBasicData. It parses the "data" array
 * into AccountUser beans and stores the first one in ParkApplication, which also saves it to
 * preferences. A failure is logged and shown to the user.
 */
package com.belvonex.wisdompark.utils.app;

import com.ab.lym.util.GsonUtil;
import app.util.MessageUtil;
import com.belvonex.wisdompark.bean.AccountUser;
import util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class UserDataCallback extends RequestCallBack<String> {
	
	final AccountInfoLoader owner;

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.debug("info/getUserData:","error="+msg);
		// The "" + msg form turns a null message into the text "null" instead of passing null on.
		MessageUtil.showMessage(owner.context, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtil.debug("info/main:","gerUserInfo/response="+responseInfo.result);
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			Type listType = new AccountUserListType(this).getType();
			List<AccountUser> listAccount = GsonUtil.getInstance().fromJson(jsonObject.getString("data"), listType);
			// An empty array leaves the stored user unchanged, while a missing "data" key or
			// malformed JSON is printed and ignored.
			if (listAccount.size() != 0) {
				AccountUser accountUser = listAccount.get(0);
				ParkApplication.getInstance().setAccountUser(accountUser);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	UserDataCallback(AccountInfoLoader pOwner) {
		owner = pOwner;
	}
}
