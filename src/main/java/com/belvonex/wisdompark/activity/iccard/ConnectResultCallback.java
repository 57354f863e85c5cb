/*
 * Response handler for the bind request. Success shows the toast "绑定成功" and finishes
 * CardConnectActivity; failure shows the message and keeps the screen open for another try.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

/**
 * Closes the binding screen once the card is bound.
 */
class ConnectResultCallback extends RequestCallBack<String> {
	final CardConnectActivity activity;

	ConnectResultCallback(CardConnectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		MessageUtil.showToast(activity, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MessageUtil.showToast(activity, "绑定成功");
		activity.finish();
	}
}
