/*
 * Reports the result of the request OpenNetWorkActivity sends. Both outcomes first dismiss the
 * shared progress dialog and then show a message on the activity's currentActivity. Failure shows
 * the library's error text, while success shows a fixed message and finishes that screen.
 */
package com.belvonex.wisdompark.activity.network;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class OpenNetWorkCallback extends RequestCallBack<String> {
	final OpenNetWorkActivity activity;

	OpenNetWorkCallback(OpenNetWorkActivity activity) {
		this.activity = activity;
	}

	public void onFailure(HttpException exception, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity.currentActivity, msg);
	}

	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity.currentActivity, "申请成功");
		activity.currentActivity.finish();
	}
}
