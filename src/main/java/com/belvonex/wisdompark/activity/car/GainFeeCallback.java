/*
 * Handles the "/gainUnivalence" reply for RoboletPayActivity. It reads data.fee as the price per
 * day and resets the display to one day at that price.
 */
package com.belvonex.wisdompark.activity.car;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.MessageUtil;

class GainFeeCallback extends RequestCallBack<String> {
	final RoboletPayActivity activity;

	GainFeeCallback(RoboletPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		MessageUtil.showMessage(activity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			JSONObject data = json.getJSONObject("data");
			activity.fee = Double.parseDouble(data.getString("fee"));
			// One day matches what DaySelectListener computes when the end equals the start, which
			// is the state onCreate sets up.
			activity.day_count = 1;
			activity.tv_effect_day.setText("1" + "天");
			activity.tv_privilege_money.setText(activity.fee + "元");
			MessageUtil.log("free", "free=" + activity.fee);
		} catch (JSONException e) {
			// Only JSON errors are caught. On one of them fee keeps its previous value, which is
			// 0.0 on a fresh activity.
			e.printStackTrace();
		}
	}
}
