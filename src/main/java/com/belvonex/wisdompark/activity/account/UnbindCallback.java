/*
 * Handles the card unbind reply. Failure shows the server message and keeps the screen; success
 * shows an unbound message and finishes the activity.
 */
package com.belvonex.wisdompark.activity.account;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class UnbindCallback extends RequestCallBack<String> {
	
	final AccountCardBalanceActivity activity;

	UnbindCallback(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity, msg);

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The success path never reads the reply body, so any successful HTTP reply counts as an
		// unbind.
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity, "解绑成功");
		activity.finish();
	}
}
