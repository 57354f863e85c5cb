/*
 * Handles the renewal query for RenewalsNetWorkActivity. Gson parses the reply's data field into a
 * CanRenewApply, which is stored on the activity and then passed to showRenewApply.
 */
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

	RenewalsQueryCallback(RenewalsNetWorkActivity activity) {
		this.activity = activity;
	}

	public void onFailure(HttpException exception, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity.currentActivity, msg);
	}

	public void onSuccess(ResponseInfo<String> responseInfo) {
		String data;
		try {
			data = new JSONObject(responseInfo.result)
					.getString("data");
			activity.canRenewApply = com.ab.lym.util.GsonUtil.getGson()
					.fromJson(data, CanRenewApply.class);
			activity.showRenewApply(activity.canRenewApply);
		} catch (Exception e) {
		}
		// An exception from parsing or showing is swallowed with no message. The dialog is still
		// dismissed here.
		ProgressDialogHelper.dismissDialog();
	}
}
