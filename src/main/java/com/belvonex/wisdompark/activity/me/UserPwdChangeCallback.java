/*
 * Handles the reply to a password change request. Failure shows the server message. Success shows
 * a message, opens LoginActivity and finishes UserPwdChangeActivity.
 */
package com.belvonex.wisdompark.activity.me;

import android.content.Intent;

import com.belvonex.wisdompark.activity.login.LoginActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

class UserPwdChangeCallback extends RequestCallBack<String> {

    final UserPwdChangeActivity activity;

    public void onFailure(HttpException error, String msg)
    {
        MessageUtil.showMessage(activity, "" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        MessageUtil.showMessage(activity, "\u4FEE\u6539\u6210\u529F!\u8BF7\u91CD\u65B0\u767B\u5F55");
        // Login is started before this screen finishes, so it takes this screen's place and the
        // user does not return here.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    UserPwdChangeCallback(UserPwdChangeActivity activity) {
        this.activity = activity;
    }
}
