/*
 * Callback bound to CarPayMoneyActivity2; on failure it only shows the message text as a short
 * toast.
 */
package com.belvonex.wisdompark.activity.car;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.CarNum;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.MessageUtil;

/**
 * Replaces the car home's plates with the "data" field of "/gainCar" and redraws the list.
 */
class GainCarCallback extends RequestCallBack<String> {
	final CarPayMoneyActivity2 activity;

	GainCarCallback(CarPayMoneyActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		MessageUtil.showMessage(activity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MessageUtil.log("info/gainCar", responseInfo.result);
		try {
			// getString returns the "data" array as JSON text, which Gson then parses; the
			// anonymous TypeToken carries the List<CarNum> element type.
			List<CarNum> list = GsonUtil.getGson().fromJson(new JSONObject(responseInfo.result).getString("data"),
					new TypeToken<List<CarNum>>() {}.getType());
			// Parsing finishes before the clear, so a JSONException leaves the old plates in
			// place. carNums is changed in place rather than replaced.
			activity.carNums.clear();
			activity.carNums.addAll(list);
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
