/*
 * Handles the "/gainCar" reply for CarPayRecordActivity's month-detail tab. Failure shows the
 * message after a fixed prefix. Success logs the body and installs a new PlaceholderAdapter on the
 * list.
 */
package com.belvonex.wisdompark.activity.car;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

class MonthDetailCallback extends RequestCallBack<String> {
	final PayRecordCheckListener parent;

	MonthDetailCallback(PayRecordCheckListener payRecordCheckListener) {
		this.parent = payRecordCheckListener;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		MessageUtil.showMessage(parent.activity, "获取失败!" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MessageUtil.log("/gainCar", responseInfo.result.toString());
		// The body is not parsed. The adapter is an inner instance of the activity, so it draws on
		// the activity's own state.
		parent.activity.listView
				.setAdapter(parent.activity.new PlaceholderAdapter());
	}
}
