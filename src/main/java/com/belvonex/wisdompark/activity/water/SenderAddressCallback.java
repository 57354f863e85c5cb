/*
 * Fills WaterSubmitActivity's delivery fields and input views from the default sender address. The
 * fields it sets are the ones submitOrder validates and posts, and onActivityResult overwrites
 * them when another address is picked. A failure is only logged. The fields then stay unset, so
 * submitOrder refuses to send until an address is chosen.
 */
package com.belvonex.wisdompark.activity.water;

import com.belvonex.wisdompark.bean.Sender;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import util.StringUtils;

import app.util.MessageUtil;

import com.ab.lym.util.GsonUtil;

import org.json.JSONObject;

/**
 * 获取默认的地址 回调
 * @ClassName SenderAddressCallback
 */
class SenderAddressCallback extends RequestCallBack<String> {
	final WaterSubmitActivity activity;

	SenderAddressCallback(WaterSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		MessageUtil.logInfo("info/gainDefaultSenderAddress ", "error=" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MessageUtil.logInfo("/gainDefaultSenderAddress:",
				responseInfo.result);
		try {
			JSONObject json = new JSONObject(
					responseInfo.result);
			// The sender object is read from the "date" key. A null result leaves every field and
			// view unchanged.
			Sender sender = GsonUtil.getGson().fromJson(
					json.getString("date"), Sender.class);
			if (sender != null) {
				activity.senderAddressId = sender.getSenderAddressId();
				activity.receiverName = sender.getSenderName();
				activity.receiverPhone = sender.getSendPhone();
				// parkName gets a fixed value rather than one taken from the response.
				activity.parkName = "示例园区";
				activity.buildArea = sender.getParkArea();
				activity.floor = sender.getFloorName();
				activity.addressDetail = sender.getSenderDetailAddress();

				
				activity.inputName
						.setText(StringUtils.isEmpty(activity.receiverName) ? ""
								: activity.receiverName);
				activity.inputPhone
						.setText(StringUtils.isEmpty(activity.receiverPhone) ? ""
								: activity.receiverPhone);
				// Joins area + floor + "楼" + detail and skips the empty parts. For example, area
				// "A区", floor "3" and detail "301" give "A区3楼301". An empty area puts "选择收货地址" at
				// the start instead.
				activity.selectAddress.setText((StringUtils
						.isEmpty(activity.buildArea) ? "选择收货地址"
						: activity.buildArea)
						+ (StringUtils.isEmpty(activity.floor) ? "" : activity.floor
								+ "楼")
						+ (StringUtils.isEmpty(activity.addressDetail) ? ""
								: activity.addressDetail));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
