package com.belvonex.wisdompark.activity.address;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class AddSendAddressCallback extends RequestCallBack<String> {

    final AddSendAddressActivity activity;

    AddSendAddressCallback(AddSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Here the message is shown before the dialog is dismissed.
        MessageUtil.showMessage(activity, msg + "");
        ProgressDialogHelper.dismissDialog();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.logMessage("/addAddress", response.result);
        MessageUtil.showMessage(activity, "新增地址成功!");
        // ApiClient sends a reply whose success is not "true" to onFailure, so this runs only for
        // an added address; the body is only logged, and finishWithResultDelayed runs next.
        activity.finishWithResultDelayed();
    }
}
