/*
 * Handles the reply to a delete-address request, and both outcomes dismiss the progress dialog
 * first. A failure shows the error after a deletion-failed prefix and keeps the screen open. A
 * success logs the body, shows a notice and calls delayedFinish.
 */
package com.belvonex.wisdompark.activity.address;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class DeleteSendAddressCallback extends RequestCallBack<String> {

    final EditSendAddressActivity activity;

    DeleteSendAddressCallback(EditSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showErrorMessage(activity, "删除失败!\n" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.logMessage("/deleteAddress", result.result);
        MessageUtil.showMessage(activity, "删除成功!");
        activity.delayedFinish();
    }
}
