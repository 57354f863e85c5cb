/*
 * Handles the response of the own-account recharge request. Both outcomes dismiss the progress
 * dialog and log. Success shows the activity's result dialog with (1, 1); failure shows the error
 * message.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * 给自己充值回调
 */
class GiveOwnRechargeCallBack extends RequestCallBack<String> {
		final CardRechangePayActivity activity;

		GiveOwnRechargeCallBack(CardRechangePayActivity activity) {
			this.activity = activity;
		}

        @Override
        public void onFailure(HttpException exception, String msg) {
            ProgressDialogHelper.dismissDialog();
            MessageUtil.showMessage(this.activity, msg);
            MessageUtil.logInfo("/giveOwnRecharge", exception + "," + msg);
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            ProgressDialogHelper.dismissDialog();
            MessageUtil.logInfo("/giveOwnRecharge", responseInfo.result);
            // Any successful HTTP response counts as success here; the body is only logged, never
            // parsed.
            this.activity.showResultDialog(1, 1);
        }
    }
