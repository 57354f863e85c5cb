/*
 * Handles the reply to a name update request. Both outcomes first dismiss the progress dialog and
 * then show a message on UserNameActivity.
 */
package com.belvonex.wisdompark.activity.me;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class UserNameUpdateCallback extends RequestCallBack<String> {

    final UserNameActivity activity;

    public void onFailure(HttpException error, String msg)
    {
        ProgressDialogHelper.dismissDialog();
        // The library's failure text is appended to a fixed prefix, so a null msg would show as
        // "null".
        MessageUtil.showMessage(activity, "\u8FDE\u63A5\u51FA\u9519!" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, "\u4FEE\u6539\u6210\u529F!");
        // Closing is left to the activity's finishLater and is not done directly here.
        activity.finishLater();
    }

    UserNameUpdateCallback(UserNameActivity activity) {
        this.activity = activity;
    }
}
