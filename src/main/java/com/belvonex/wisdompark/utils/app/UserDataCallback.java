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
	public void onFailure(HttpException arg0, String arg1) {
		LogUtil.debug("info/getUserData:","error="+arg1);
		MessageUtil.showMessage(owner.context, "" + arg1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtil.debug("info/main:","gerUserInfo/response="+(String)responseInfo.result);
		try {
			JSONObject jsonObject = new JSONObject((String) responseInfo.result);
			Type localType = new AccountUserListType(this).getType();
			List<AccountUser> listAccount = (List<AccountUser>) GsonUtil.getInstance().fromJson(jsonObject.getString("data"), localType);
			if (listAccount.size() != 0) {
				AccountUser thisAccUser = (AccountUser) listAccount.get(0);
				ParkApplication.getInstance().setAccountUser(thisAccUser);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	UserDataCallback(AccountInfoLoader pOwner) {
		owner = pOwner;
	}
}
