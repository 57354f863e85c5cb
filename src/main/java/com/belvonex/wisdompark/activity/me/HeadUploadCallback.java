/*
 * Handles the avatar upload reply for UserClipHeadImageActivity. Failure shows the library's error
 * message and leaves the screen open. Success shows a notice and finishes the activity with result
 * code 1013.
 */
package com.belvonex.wisdompark.activity.me;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.ProgressDialogHelper;
import util.MessageToast;

class HeadUploadCallback extends RequestCallBack<String> {
    final UserClipHeadImageActivity activity;

    HeadUploadCallback(UserClipHeadImageActivity userClipHeadImageActivity) {
        super();
        this.activity = userClipHeadImageActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageToast.show(activity, msg);
        ProgressDialogHelper.dismissDialog();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        MessageToast.show(activity, "上传成功");
        // A caller that checks the result code must test for this same literal.
        activity.setResult(1013);
        activity.finish();
    }
}
