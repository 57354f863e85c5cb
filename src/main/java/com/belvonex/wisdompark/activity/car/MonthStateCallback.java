/*
 * Handles the "/gainCar" reply for the month-state tab. It parses the "data" array into the
 * activity's carNums, turns the month-state button text white, and installs a fresh RecordAdapter
 * on the list.
 */
package com.belvonex.wisdompark.activity.car;

import com.belvonex.wisdompark.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.MessageUtil;

class MonthStateCallback extends RequestCallBack<String> {
	final PayRecordCheckListener parent;

	MonthStateCallback(PayRecordCheckListener payRecordCheckListener) {
		this.parent = payRecordCheckListener;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		MessageUtil.showMessage(parent.activity, "获取失败!" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MessageUtil.log("/gainCar", responseInfo.result.toString());
		try {
			Type type = new CarNumListTypeToken(this)
					.getType();
			JSONObject json = new JSONObject(responseInfo.result);
			// Unlike CarRelevanceCallback, this replaces the carNums list object outright, so an
			// empty array leaves the activity with an empty list.
			parent.activity.carNums = parent.activity.gson
					.fromJson(json.getString("data"), type);
			parent.activity.rb_month_state.setTextColor(parent.activity
					.getResources().getColor(R.color.white));
			// The adapter is created only after carNums has been replaced, so it starts from the
			// new list.
			parent.activity.listView.setAdapter(parent.activity.new RecordAdapter());
		} catch (JSONException e) {
			// On a JSON error nothing on screen changes.
			e.printStackTrace();
		}
	}
}
