package com.belvonex.wisdompark.activity.order;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * Result of the balance payment request made from the detail screen.
 */
class OrderDetailOnlinePayCallback extends RequestCallBack<String>
{
	final OrderInfoDetailActivity activity;

	OrderDetailOnlinePayCallback(OrderInfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException httpException, String msg)
	{
		// The progress dialog is closed first on both paths.
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showErrorToast(this.activity.currentActivity, msg);
		MessageUtil.logMessage("/onLinePayOrder", httpException + "," + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info)
	{
		ProgressDialogHelper.dismissDialog();
		String result = info.result;
		// Only the body is logged. ApiClient sends a refused payment to onFailure, so a paid one shows
		// the result dialog with arguments (1, 1).
		MessageUtil.logMessage("/onLinePayOrder", result);
		activity.showPayResultDialog(1, 1);
	}
}
