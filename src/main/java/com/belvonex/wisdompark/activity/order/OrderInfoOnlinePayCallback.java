/*
 * Handles the reply to an online account payment made from the order list. Both paths close the
 * progress dialog. Failure shows the error and logs the exception and message under
 * "/onLinePayOrder". Success logs the raw body and shows the pay result dialog with arguments (1,
 * 1) without reading the body.
 */
package com.belvonex.wisdompark.activity.order;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class OrderInfoOnlinePayCallback extends RequestCallBack<String>
{
	final OrderInfoActivity activity;

	OrderInfoOnlinePayCallback(OrderInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException httpException, String msg)
	{
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showErrorToast(this.activity.currentActivity, msg);
		MessageUtil.logMessage("/onLinePayOrder", httpException + "," + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info)
	{
		ProgressDialogHelper.dismissDialog();
		String result = info.result;
		MessageUtil.logMessage("/onLinePayOrder", result);
		activity.showPayResultDialog(1, 1);
	}
}
