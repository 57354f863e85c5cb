/*
 * Handles the server reply to a delete request. Both outcomes close the progress dialog; a failure
 * shows the error text, and success shows a toast and finishes the edit screen after a delay.
 */
package com.belvonex.wisdompark.activity.address;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class DeleteAddressCallback extends RequestCallBack<String> {
	private final EditReceiveAddressActivity activity;

	DeleteAddressCallback(EditReceiveAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity,msg+ "");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Any HTTP success counts as deleted; the response body is not read.
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showToast(activity,"删除成功!");
		activity.finishDelayed();
	}
}
