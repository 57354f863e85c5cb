/*
 * Handles the reply to CarRelevanceActivity's car request. On failure it shows the message. On
 * success it logs the body, parses the "data" array into CarNum objects through the Type from
 * CarNumListType, and copies them into the activity's carNums.
 */
package com.belvonex.wisdompark.activity.car;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.CarNum;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.MessageUtil;

class CarRelevanceCallback extends RequestCallBack<String> {
	final CarRelevanceActivity activity;

	CarRelevanceCallback(CarRelevanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Prefixing "" turns a null msg into the text "null" instead of failing.
		MessageUtil.showMessage(activity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MessageUtil.log("info/gainCar", responseInfo.result);
		try {
			Type type = new CarNumListType(this)
					.getType();
			JSONObject json = new JSONObject(responseInfo.result);
			List<CarNum> list = GsonUtil.getGson().fromJson(
					json.getString("data"), type);
			// An empty array leaves the previous carNums untouched. Using clear and then addAll
			// keeps the same list object the activity already holds.
			if (list.size() > 0) {
				activity.carNums.clear();
				activity.carNums.addAll(list);
			}

		} catch (JSONException e) {
			// A malformed body or a missing "data" key is only printed, and carNums stays as it
			// was.
			e.printStackTrace();
		}
	}
}
