/*
 * Response handler on OnlineCheckCardActivity. It finishes the screen on any successful reply
 * without reading the body.
 */
package com.belvonex.wisdompark.activity.iccard;

import app.util.MessageUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Closes the check screen once the server accepts; a failure shows its message.
 */
class OnlineCheckCallback extends RequestCallBack<String> {
	final OnlineCheckCardActivity activity;

	OnlineCheckCallback(OnlineCheckCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		// On failure the screen stays open, so the user can try again.
		MessageUtil.showMessage(activity, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.finish();
	}
}
