/*
 * Response handler for the card check on CardConnectActivity. Both outcomes dismiss the progress
 * dialog. Success passes the reply's "cardNo" to bindCard; failure shows the message as a toast.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * A card found by /checkCardYQK is bound with the number of the reply's "cardNo".
 */
class ConnectInfoCallback extends RequestCallBack<String> {
	final CardConnectActivity activity;

	ConnectInfoCallback(CardConnectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showToast(activity, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		try {
			// optString returns an empty string instead of throwing when "cardNo" is absent, so
			// bindCard still runs; only a body that is not JSON skips it.
			activity.bindCard(new JSONObject(responseInfo.result).optString("cardNo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
