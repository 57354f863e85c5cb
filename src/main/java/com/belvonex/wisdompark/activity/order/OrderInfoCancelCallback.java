/*
 * Handles the reply to a cancel-order request. Both paths close the progress dialog. Failure shows
 * the server message. Success shows a cancel-succeeded toast and starts a header refresh of the
 * pull-to-refresh view.
 */
package com.belvonex.wisdompark.activity.order;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class OrderInfoCancelCallback extends RequestCallBack<String>
{
	final OrderInfoActivity activity;

	OrderInfoCancelCallback(OrderInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg)
	{
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showToastMessage(activity, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info)
	{
		MessageUtil.showToastMessage(activity, "撤单成功");
		ProgressDialogHelper.dismissDialog();
		activity.pullToRefreshView.headerRefreshing();
	}

}
