/*
 * Handles the server reply to an address edit. Both outcomes close the progress dialog; a failure
 * toasts the error, and success logs the raw reply, toasts and finishes the edit screen after a
 * delay.
 */
package com.belvonex.wisdompark.activity.address;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class EditAddressCallback extends RequestCallBack<String> {
	private final EditReceiveAddressActivity activity;

	EditAddressCallback(EditReceiveAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		// Appending "" turns a null message into the text "null", so the toast always gets a
		// string.
		MessageUtil.showToast(activity,msg+ "");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.log("/editAddress", responseInfo.result);
		MessageUtil.showToast(activity,"修改成功");
		activity.finishDelayed();
	}
}
