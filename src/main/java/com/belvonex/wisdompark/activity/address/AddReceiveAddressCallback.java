/*
 * Handles the reply to an add-receive-address request. Both outcomes first dismiss the shared
 * progress dialog. A failure shows the error text and leaves the screen open, while a success logs
 * the body, shows a confirmation and closes the screen.
 */
package com.belvonex.wisdompark.activity.address;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class AddReceiveAddressCallback extends RequestCallBack<String> {

    final AddReceiveAddressActivity activity;

    AddReceiveAddressCallback(AddReceiveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, msg + "");
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.logMessage("/addAddress", result.result);
        MessageUtil.showMessage(activity, "新增地址成功!");
        activity.finish();
    }
}
