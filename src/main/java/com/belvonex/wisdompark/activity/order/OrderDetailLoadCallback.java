/*
 * Handles the reply to a request for one order's detail. Both paths close the progress dialog.
 * Failure shows the message as a toast. Success parses the "data" object into an OrderInfo with
 * dates in yyyy-MM-dd HH:mm:ss form, stores it on the activity and binds it to the views.
 */
package com.belvonex.wisdompark.activity.order;

import com.belvonex.wisdompark.bean.OrderInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.ab.lym.util.GsonUtil;

class OrderDetailLoadCallback extends RequestCallBack<String>
{
	final OrderInfoDetailActivity activity;

	OrderDetailLoadCallback(OrderInfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException httpException, String msg)
	{
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showToastMessage(activity.currentActivity, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		ProgressDialogHelper.dismissDialog();
		try
		{
			// Errors thrown from here on are caught and dropped, and the user sees no message.
			JSONObject obj = new JSONObject(responseInfo.result);
			String dataStr = obj.getString("data");
			this.activity.orderInfo = GsonUtil.getDateFormatGson("yyyy-MM-dd HH:mm:ss")
					.fromJson(dataStr, OrderInfo.class);
			this.activity.bindOrderInfo(this.activity.orderInfo);
		} catch (Exception e)
		{
		}
	}
}
