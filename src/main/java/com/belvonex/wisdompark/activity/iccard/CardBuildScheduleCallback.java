/*
 * Handles the reply to the card-application progress query and pushes it into the
 * CardBulidActivity that created this callback. Both outcomes first dismiss the shared progress
 * dialog. On success the JSON is parsed into activity.handleInfo, and only the first record is
 * read. Its handleStatus becomes the static CardBulidActivity.cardStep, and it also decides which
 * labels are filled before activity.updateSteps redraws the steps.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.belvonex.wisdompark.bean.CardBuildHandleInfo;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CardBuildScheduleCallback extends RequestCallBack<String> {
	final CardBulidActivity activity;

	CardBuildScheduleCallback(CardBulidActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity, "查询错误办卡进度错误!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.log("/openCardScheduleQuery", responseInfo.result);
		Gson gson = new Gson();
		// handleInfo is replaced on every reply, so other code on the activity that reads it sees
		// the latest query result.
		activity.handleInfo = gson.fromJson(responseInfo.result, CardBuildHandleInfo.class);
		// A missing or empty data list only shows a message; cardStep, pendingId and the labels
		// keep their earlier values.
		if (activity.handleInfo.data == null || activity.handleInfo.data.size() == 0) {
			MessageUtil.showMessage(activity, "没有获取到办卡数据！");
		} else {
			String handleStatus = activity.handleInfo.data.get(0).handleStatus;
			activity.pendingId = activity.handleInfo.data.get(0).id;
			// cardStep is static, so the step value is shared by every CardBulidActivity instance
			// and lasts until the next reply overwrites it.
			CardBulidActivity.cardStep = Integer.parseInt(handleStatus);
			// The card-type label is set only once the step reaches 2 and a cardType is present.
			// For example, step 3 with cardType "2" sets this label and also the delivery label
			// below.
			if (CardBulidActivity.cardStep >= 2 && activity.handleInfo.data.get(0).cardType != null) {
				String cardType = activity.handleInfo.data.get(0).cardType;
				String cardTypeName = "";
				if (cardType.equals("1")) {
					cardTypeName = "民生银行联名卡";
				} else if (cardType.equals("2")) {
					cardTypeName = "园趣卡-普通卡";
				} else {
					cardTypeName = "异形卡";
				}
				activity.tvIcType.setText(cardTypeName);
			}
			if (CardBulidActivity.cardStep >= 3) {
				String arriAddr = activity.handleInfo.data.get(0).arriAddr;
				// A null arriAddr picks the first delivery text and any non-null address picks the
				// second, so an empty string still counts as an address.
				activity.tvGetType.setText(arriAddr == null ? "总务处领卡" : "工作人员送达");
			}
			activity.updateSteps(CardBulidActivity.cardStep);
		}

	}

}
