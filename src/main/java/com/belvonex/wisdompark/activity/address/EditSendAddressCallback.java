package com.belvonex.wisdompark.activity.address;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * Handles the reply to the edit request.
 */
class EditSendAddressCallback extends RequestCallBack<String> {

    final EditSendAddressActivity activity;

    EditSendAddressCallback(EditSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showErrorMessage(activity, msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        // The dialog is dismissed first on both paths, so it never stays open.
        ProgressDialogHelper.dismissDialog();
        MessageUtil.logMessage("/editAddress", result.result);
        MessageUtil.showMessage(activity, "修改发货地址成功");
        // ApiClient sends a reply whose success is not "true" to onFailure, so this runs only
        // for a saved address; the body is only logged.
        activity.delayedFinish();
    }
}
