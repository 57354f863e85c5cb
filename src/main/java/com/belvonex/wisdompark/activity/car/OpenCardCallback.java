package com.belvonex.wisdompark.activity.car;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * Handles the "/openCard" reply. ApiClient sends a refused payment to onFailure, so a reply here
 * counts as paid, and the body is only logged.
 */
class OpenCardCallback extends RequestCallBack<String> {
	final RoboletDredgeActivity activity;

	OpenCardCallback(RoboletDredgeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		// Prefixing "" keeps a null msg from being passed on as null.
		MessageUtil.showMessage(activity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.log("info/openCard", " responseInfo=" + responseInfo.result);
		MessageUtil.showMessage(activity, "支付成功");
		activity.goToPayMoney();
	}
}
