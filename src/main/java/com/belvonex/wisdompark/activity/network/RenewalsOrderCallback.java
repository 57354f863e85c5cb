/*
 * Handles the order-creation reply for RenewalsNetWorkActivity. On success it reads orderId and
 * orderType from the reply's data object and starts OrderInfoDetailActivity with them as extras,
 * which that screen reads in onCreate. Missing data or any parse error shows a fixed failure
 * message instead.
 */
package com.belvonex.wisdompark.activity.network;

import android.content.Intent;

import com.belvonex.wisdompark.activity.order.OrderInfoDetailActivity;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

class RenewalsOrderCallback extends RequestCallBack<String> {
	final RenewalsNetWorkActivity activity;

	RenewalsOrderCallback(RenewalsNetWorkActivity activity) {
		this.activity = activity;
	}

	public void onFailure(HttpException exception, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity.currentActivity, msg);
	}

	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			// optJSONObject returns null when "data" is missing or not an object; a missing order
			// field ends in the catch below. Both show the failure message.
			JSONObject jsonObject = new JSONObject(responseInfo.result)
					.optJSONObject("data");
			if (jsonObject != null) {
				String orderId = jsonObject.getString("orderId");
				int orderType = jsonObject.getInt("orderType");
				Intent intent = new Intent();
				intent.setClass(activity.currentActivity,
						OrderInfoDetailActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("orderType", orderType);
				activity.currentActivity.startActivity(intent);
			} else {
				MessageUtil.showMessage(activity.currentActivity, "生成订单失败");
			}
		} catch (Exception e) {
			MessageUtil.showMessage(activity.currentActivity, "生成订单失败");
		}
		// This runs after the try/catch, so the dialog closes whether the detail screen was
		// started or the failure message was shown.
		ProgressDialogHelper.dismissDialog();
	}

}
