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
        public void onFailure(HttpException arg0, String arg1) {
            MessageUtil.showWarning(this.activity, "" + arg1);
        }

        @Override
        public void onSuccess(ResponseInfo<String> arg0) {
            try {
                JSONObject object = new JSONObject(arg0.result);
                if (object.getString("success").equals("true")) {
                    this.activity.showResetSuccessDialog();
                    return;
                }
                Object[] objArr = new Object[1];
                objArr[0] = object.getString("message");
                MessageUtil.logInfo("info/forgotPassword:", String.format("error=%s", objArr));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
