package com.belvonex.wisdompark.activity.network;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.belvonex.wisdompark.bean.CanRenewApply;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

class RenewalsQueryCallback extends RequestCallBack<String> {
	final RenewalsNetWorkActivity activity;

	RenewalsQueryCallback(RenewalsNetWorkActivity renewalsnetworkactivity) {
		super();
		activity = renewalsnetworkactivity;
	}

	public void onFailure(HttpException httpexception, String s) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity.currentActivity, s);
	}

	public void onSuccess(ResponseInfo<String> responseinfo) {
		String s;
		// Any parse or binding error is swallowed. A malformed reply shows no message, and
		// canRenewApply may keep its previous value.
		try {
			s = (new JSONObject(responseinfo.result))
					.getString("data");
			activity.canRenewApply = com.ab.lym.util.GsonUtil.getGson()
					.fromJson(s, CanRenewApply.class);
			activity.showRenewApply(activity.canRenewApply);
		} catch (Exception e) {
		}
		// This runs after the try block, so the dialog is dismissed whether or not parsing
		// succeeded.
		ProgressDialogHelper.dismissDialog();
	}
}
