/*
 * Handles the card recharge submission response. It always dismisses the progress dialog, then
 * reads a PayResultInfo from the "date" key. It shows the result's description and hands its pay
 * URL to the activity's postDelayedAction. Failures are logged and shown as a message.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.PayResultInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

import org.json.JSONObject;

/**
 * 充值请求回调
 */
class CardRechargeResultCallBack extends RequestCallBack<String> {
		final CardRechangePayActivity activity;

		CardRechargeResultCallBack(CardRechangePayActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFailure(HttpException exception, String msg) {
			ProgressDialogHelper.dismissDialog();
			MessageUtil.logInfo("info/ybToCardNoRecharge", String.format("error=%s", msg));
			// Concatenating with "" turns a null message into the text "null" instead of passing
			// null.
			MessageUtil.showMessage(this.activity, msg + "");
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			ProgressDialogHelper.dismissDialog();
			try {
				JSONObject data = new JSONObject(responseInfo.result);
				// A missing key or malformed JSON throws into the catch, so no message is shown
				// and postDelayedAction is not called.
				PayResultInfo result = GsonUtil.getInstance().fromJson(data.getString("date"), PayResultInfo.class);
				MessageUtil.showMessage(this.activity, result.getDesc() + "");
				this.activity.postDelayedAction(result.getPayUrl());
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
