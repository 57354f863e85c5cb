/*
 * Response handler for the card query of the loss-report screen. Both outcomes first dismiss the
 * shared progress dialog. Success replaces CardLossActivity.cardInfos with the "data" list and
 * rebuilds the adapter; failure shows the message.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * Lists the user's cards for the loss report.
 */
class CardLossQueryCallback extends RequestCallBack<String> {
	final CardLossActivity activity;

	CardLossQueryCallback(CardLossActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showMessage(activity, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		try {
			// Parse errors are thrown before clear runs, so a bad reply leaves the old list and
			// adapter as they were.
			List<ICCardConnectCardInfo> list = GsonUtil.getGson().fromJson(new JSONObject(responseInfo.result).getString("data"),
					new TypeToken<List<ICCardConnectCardInfo>>() {}.getType());
			// Clearing first means repeated loads replace the list rather than append to it.
			activity.cardInfos.clear();
			activity.cardInfos.addAll(list);
			activity.setupAdapter();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
