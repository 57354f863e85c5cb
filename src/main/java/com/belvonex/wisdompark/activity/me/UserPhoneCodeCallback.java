/*
 * Handles the reply to a verification code request for UserPhoneActivity. Both outcomes dismiss
 * the progress dialog. On success it stores the reply's "phoneNumber" value in verifyCode, shows a
 * message and starts the activity's countDownTimer.
 */
package com.belvonex.wisdompark.activity.me;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class UserPhoneCodeCallback extends RequestCallBack<String> {

    final UserPhoneActivity activity;

    public void onFailure(HttpException error, String msg)
    {
        ProgressDialogHelper.dismissDialog();
        // Prefixing an empty string turns a null msg into the text "null" rather than passing
        // null.
        MessageUtil.showMessage(activity, "" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        ProgressDialogHelper.dismissDialog();
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            activity.verifyCode = json.getString("phoneNumber");
            MessageUtil.showMessage(activity, "\u9A8C\u8BC1\u7801\u5DF2\u53D1\u9001");
            activity.countDownTimer.start();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    UserPhoneCodeCallback(UserPhoneActivity activity) {
        this.activity = activity;
    }
}
