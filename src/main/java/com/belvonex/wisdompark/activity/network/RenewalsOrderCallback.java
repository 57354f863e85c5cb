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

	RenewalsOrderCallback(RenewalsNetWorkActivity renewalsnetworkactivity) {
		super();
		activity = renewalsnetworkactivity;
	}

	public void onFailure(HttpException httpexception, String s) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity.currentActivity, s);
	}

	public void onSuccess(ResponseInfo<String> responseinfo) {
		try {
			// org.json's getJSONObject throws instead of returning null when "data" is missing or
			// not an object. That path ends in the empty catch below without a message.
			JSONObject jsonObject = (new JSONObject(responseinfo.result))
					.getJSONObject("data");
			if (jsonObject != null) {
				// The extras are passed under the keys "orderId" and "orderType", which
				// OrderInfoDetailActivity.onCreate reads.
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

		}
		// This runs after the try block, so the dialog is dismissed on every success path,
		// including parse failures.
		ProgressDialogHelper.dismissDialog();
	}

}
