/*
 * Receives the order-submit response for WaterSubmitActivity. Both outcomes dismiss the progress
 * dialog that submitOrder opened. On failure the error text is shown. On success the order number
 * is read from "data", OrderInfoDetailActivity is opened with it, and the submit screen is closed.
 */
package com.belvonex.wisdompark.activity.water;

import android.content.Intent;

import com.belvonex.wisdompark.activity.order.OrderInfoDetailActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import util.LogUtil;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

import org.json.JSONObject;

/**
 * 提交订单 回调 类
 * @ClassName OrderSubmitCallback
 */
class OrderSubmitCallback extends RequestCallBack<String> {
	final WaterSubmitActivity activity;

	OrderSubmitCallback(WaterSubmitActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showError(this.activity, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		// The success toast appears before the body is read; ApiClient sends a refused order to
		// onFailure.
		MessageUtil.showSuccess(activity, "提交成功");
		try {
			// If the body has no "data" string, the exception is caught below and the submit
			// screen stays open after the success toast.
			String orderNo = new JSONObject(responseInfo.result).getString("data");
			LogUtil.log("info/orderSubmit", " orderNo="+orderNo);
			
			Intent intent = new Intent(activity, OrderInfoDetailActivity.class);
			intent.putExtra("orderId", orderNo);
			intent.putExtra("orderType", 1);
			activity.startActivity(intent);
			// Finishing here removes the filled form, so Back from the detail page does not return
			// to it.
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
