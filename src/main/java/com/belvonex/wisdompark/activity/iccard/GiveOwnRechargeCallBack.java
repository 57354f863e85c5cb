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
        public void onFailure(HttpException arg0, String arg1) {
            ProgressDialogHelper.dismissDialog();
            MessageUtil.showMessage(this.activity, arg1);
            MessageUtil.logInfo("/giveOwnRecharge", arg0 + "," + arg1);
        }

        @Override
        public void onSuccess(ResponseInfo<String> arg0) {
            ProgressDialogHelper.dismissDialog();
            MessageUtil.logInfo("/giveOwnRecharge", arg0.result);
            this.activity.showResultDialog(1, 1);
        }
    }
