/*
 * Handles the server reply to a birthday change made from AlertDialogToSelectBirthdayActivity.
 * Both outcomes dismiss the progress dialog and show a notice. Only success goes on to close the
 * dialog activity.
 */
package com.belvonex.wisdompark.activity.me;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class BirthdayUpdateCallback extends RequestCallBack<String> {
    final AlertDialogToSelectBirthdayActivity activity;

    BirthdayUpdateCallback(AlertDialogToSelectBirthdayActivity alertDialogToSelectBirthdayActivity) {
        super();
        this.activity = alertDialogToSelectBirthdayActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, "网络连接出错!");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, "修改成功!");
        // The activity closes through its own dismissAfterDelay rather than at once. On failure
        // this call is never reached and the activity stays open.
        activity.dismissAfterDelay();
    }
}
