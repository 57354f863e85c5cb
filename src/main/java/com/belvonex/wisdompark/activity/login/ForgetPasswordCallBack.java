/*
 * Handles the reset password response from ForgetActivity. A JSON body whose success field reads
 * "true" opens the reset success dialog. Any other value only logs the server message, and a
 * failed request shows a warning. No progress dialog is involved.
 */
package com.belvonex.wisdompark.activity.login;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

import org.json.JSONObject;

/**
 * 忘记密码请求回调
 */
class ForgetPasswordCallBack extends RequestCallBack<String> {
        final ForgetActivity activity;

        ForgetPasswordCallBack(ForgetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            MessageUtil.showWarning(this.activity, "" + msg);
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            try {
                JSONObject object = new JSONObject(responseInfo.result);
                // getString returns boolean values as text, so both true and "true" match here.
                if (object.getString("success").equals("true")) {
                    this.activity.showResetSuccessDialog();
                    return;
                }
                // Nothing is shown to the user in this branch; the message goes only to the log.
                MessageUtil.logInfo("info/forgotPassword:", String.format("error=%s", object.getString("message")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
