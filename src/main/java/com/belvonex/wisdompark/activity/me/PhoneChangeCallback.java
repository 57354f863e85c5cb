/*
 * Handles the server reply to a phone-number change from UserSetNewPhoneActivity. Failure appends
 * the error text to a notice and keeps the screen open. Success dismisses the dialog, sends the
 * user to LoginActivity and finishes this activity.
 */
package com.belvonex.wisdompark.activity.me;

import android.content.Intent;

import com.belvonex.wisdompark.activity.login.LoginActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class PhoneChangeCallback extends RequestCallBack<String> {
    final UserSetNewPhoneActivity activity;

    PhoneChangeCallback(UserSetNewPhoneActivity userSetNewPhoneActivity) {
        super();
        this.activity = userSetNewPhoneActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, "连接出错!"+msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, "修改成功!");
        final Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing LoginActivity in the task,
        // so the user lands back on sign-in rather than on the profile screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
