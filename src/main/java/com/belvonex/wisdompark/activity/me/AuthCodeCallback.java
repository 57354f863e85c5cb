/*
 * Handles the reply to the verification-code request sent from UserSetNewPhoneActivity. Either
 * outcome dismisses the progress dialog first. Success stores the phone number the server echoes
 * back on that activity and starts its resend countdown.
 */
package com.belvonex.wisdompark.activity.me;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class AuthCodeCallback extends RequestCallBack<String> {
    final UserSetNewPhoneActivity activity;

    AuthCodeCallback(UserSetNewPhoneActivity userSetNewPhoneActivity) {
        super();
        this.activity = userSetNewPhoneActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, "获取验证码错误!");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.logInfo("info/ForgetPayPass:",
                "getRegNum/response=" + responseInfo.result.toString());
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // The server's phoneNumber field overwrites the activity's newPhone. If that field is
            // missing, the code jumps to the catch, so no notice is shown and the countdown does
            // not start.
            activity.newPhone = json.getString("phoneNumber");
            MessageUtil.showMessage(activity, "验证码已发送");
            activity.countDownTimer.start();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
