/*
 * Reports the result of uploading the chosen card type for a CardSelectTypeActivity. A failure
 * shows an error message. A success is only logged and changes nothing on screen. Unlike the other
 * callbacks here, neither path dismisses a progress dialog.
 */
package com.belvonex.wisdompark.activity.iccard;

import app.util.MessageUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CardTypeUploadCallback extends RequestCallBack<String> {
	final CardSelectTypeActivity activity;

	CardTypeUploadCallback(CardSelectTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		MessageUtil.showMessage(activity, "上传办卡类型错误!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MessageUtil.log("/uploadUserCardType", responseInfo.result);
	}

}
