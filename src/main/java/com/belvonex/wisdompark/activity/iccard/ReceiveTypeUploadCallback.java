/*
 * Response handler for uploading the chosen receive method from CardGetSelectActivity. Failure
 * shows a fixed message; success only logs the raw reply under "/uploadUserReceiveType".
 */
package com.belvonex.wisdompark.activity.iccard;

import app.util.MessageUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ReceiveTypeUploadCallback extends RequestCallBack<String> {
	final CardGetSelectActivity activity;

	ReceiveTypeUploadCallback(CardGetSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		MessageUtil.showMessage(activity, "上传领卡方式错误!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The reply body is not examined, so any HTTP success is treated the same.
		MessageUtil.log("/uploadUserReceiveType", responseInfo.result);
	}

}
