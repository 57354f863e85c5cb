/*
 * Handles the SMS verification code request from ForgetActivity. On success it records the phone
 * number echoed by the server in verifiedPhone, confirms to the user and starts the activity's
 * resend countdown. On failure it shows a warning. The progress dialog is dismissed in both cases.
 */
package com.belvonex.wisdompark.activity.login;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

import org.json.JSONObject;

/**
 * 获取短信验证码回调
 */
class AuthCodeCallBack extends RequestCallBack<String> {
        final ForgetActivity activity;

        AuthCodeCallBack(ForgetActivity activity) {
            this.activity = activity;
        }

		@Override
        public void onFailure(HttpException error, String msg) {
			ProgressDialogHelper.dismissDialog();
			MessageUtil.showWarning(this.activity, "" + msg);
        }

		@Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
           ProgressDialogHelper.dismissDialog();
            try {
                JSONObject object = new JSONObject(responseInfo.result);
                // A response without phoneNumber throws into the catch, so neither the
                // confirmation nor the countdown happens.
                this.activity.verifiedPhone = object.getString("phoneNumber");
                MessageUtil.showMessage(this.activity, "验证码已发送");
                // The timer is built in ForgetActivity.onCreate, before any button can send the
                // request.
                this.activity.countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
    }
