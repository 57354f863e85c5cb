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

	SenderAddressCallback(WaterSubmitActivity paramWaterSubmitActivity) {
		activity = paramWaterSubmitActivity;
	}

	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
		// Failure only logs. The address fields stay null, so submit asks for an address.
		MessageUtil.logInfo("info/gainDefaultSenderAddress ", "error=" + paramString);
	}

	@Override
	public void onSuccess(ResponseInfo<String> paramResponseInfo) {
		MessageUtil.logInfo("/gainDefaultSenderAddress:",
				paramResponseInfo.result);
		try {
			JSONObject localJSONObject1 = new JSONObject(
					(String) paramResponseInfo.result);
			// The sender object is read from the "date" key. If the key is missing, this throws
			// and is caught below, leaving the form unchanged.
			Sender localSender = GsonUtil.getGson().fromJson(
					localJSONObject1.getString("date"), Sender.class);
			if (localSender != null) {
				activity.senderAddressId = localSender.getSenderAddressId();
				activity.receiverName = localSender.getSenderName();
				activity.receiverPhone = localSender.getSendPhone();
				// parkName takes a fixed value and is not read from the response.
				activity.parkName = "示例园区";
				activity.buildArea = localSender.getParkArea();
				activity.floor = localSender.getFloorName();
				activity.addressDetail = localSender.getSenderDetailAddress();

				
				// Null or empty values show as blank rather than "null".
				activity.inputName
						.setText(StringUtils.isEmpty(activity.receiverName) ? ""
								: activity.receiverName);
				activity.inputPhone
						.setText(StringUtils.isEmpty(activity.receiverPhone) ? ""
								: activity.receiverPhone);
				// Address text is area + floor + "楼" + detail. With no area it starts with the
				// 选择收货地址 prompt.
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
