/*
 * Receives the outcome of the feedback POST. A failure shows the returned message text, and a
 * success shows a confirmation and closes SuggestActivity through MessageUtil.closeActivity.
 */
package com.belvonex.wisdompark.activity.other;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

class SuggestRequestCallback extends RequestCallBack<String> {
	final SuggestActivity activity;

	SuggestRequestCallback(SuggestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String content) {
		MessageUtil.showMessage(activity, content + "");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MessageUtil.showMessage(activity, "反馈成功!");
		MessageUtil.closeActivity(activity);
	}
}
