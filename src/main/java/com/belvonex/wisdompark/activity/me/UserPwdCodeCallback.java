/*
 * Handles the reply to a code request for UserPwdChangeActivity. Both outcomes dismiss the
 * progress dialog. On success it copies the reply's "phoneNumber" value into authCode, shows a
 * message and starts countDownTimer.
 */
package com.belvonex.wisdompark.activity.me;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class UserPwdCodeCallback  extends RequestCallBack<String> {

    final UserPwdChangeActivity activity;

    public void onFailure(HttpException error, String msg)
    {
        ProgressDialogHelper.dismissDialog();
        // Failure uses showNotice, while success uses showMessage. A null msg appears as "null".
        MessageUtil.showNotice(activity, "" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        ProgressDialogHelper.dismissDialog();
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            activity.authCode = json.getString("phoneNumber");
            MessageUtil.showMessage(activity, "\u9A8C\u8BC1\u7801\u5DF2\u53D1\u9001");
            activity.countDownTimer.start();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    UserPwdCodeCallback(UserPwdChangeActivity activity) {
        this.activity = activity;
    }
}
