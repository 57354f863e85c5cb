/*
 * Handles the reply from /addPayPassword. Failure is only logged and shows nothing to the user.
 * Success logs the body, shows a message and finishes AddPayPassword.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

class AddPayPasswordCallback extends RequestCallBack<String> {

    final AddPayPassword activity;

    public void onFailure(HttpException error, String msg)
    {
        MessageUtil.log("/addPayPassword", error + "," + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        MessageUtil.log("/addPayPassword", responseInfo.result.toString());
        MessageUtil.showMessage(activity, "\u521B\u5EFA\u652F\u4ED8\u5BC6\u7801\u6210\u529F!");
        // The screen closes only after the server accepts the password. A failure leaves it open
        // for another try.
        activity.finish();
    }

    AddPayPasswordCallback(AddPayPassword activity) {
        this.activity = activity;
    }
}
