/*
 * Response handler for the loss report on CardLossActivity. Both outcomes dismiss the progress
 * dialog. Success shows "挂失成功" and calls loadCards; failure shows the error and leaves the list as
 * it is.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * After a loss report, reloads the cards so the card shows its new state.
 */
class LossResultCallback extends RequestCallBack<String> {
	final CardLossActivity activity;

	LossResultCallback(CardLossActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showError(activity, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity, "挂失成功");
		activity.loadCards();
	}
}
