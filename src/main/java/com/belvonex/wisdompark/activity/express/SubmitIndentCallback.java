/*
 * Handles the reply to the /sendExpress post from SubmitIndentActivity. Both outcomes dismiss the
 * progress dialog. A failure shows the message and leaves the order screen open for another try.
 * Success shows a confirmation, opens CEQueryRecordActivity and finishes the order screen.
 */
package com.belvonex.wisdompark.activity.express;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class SubmitIndentCallback extends RequestCallBack<String> {
    final SubmitIndentActivity activity;

    SubmitIndentCallback(SubmitIndentActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showToast(activity, "" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.logInfo("info/responseInfo", responseInfo.result);
        MessageUtil.showToast(activity, "提交成功");
        // The record list is started before finish, so the new screen replaces this one and Back
        // does not return to the submitted order.
        activity.startActivity(new Intent(activity, CEQueryRecordActivity.class));
        activity.finish();
    }
}
