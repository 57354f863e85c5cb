/*
 * Handles the reply from /findPayPassword. Failure logs and shows the server message. Success logs
 * the body, shows a message, calls loadBasicData on AccountInfoLoader and closes the screen
 * through MessageUtil.closeActivity.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import com.belvonex.wisdompark.utils.app.AccountInfoLoader;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

class ForgetPayPasswordCallback extends RequestCallBack<String> {

    final ForgetPayPassWordActivity activity;

    public void onFailure(HttpException error, String msg)
    {
        // error and msg are logged together, but only msg reaches the user. A null msg shows as
        // "null".
        MessageUtil.log("/findPayPassword", error + "," + msg);
        MessageUtil.showNotice(activity, "" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        MessageUtil.log("/findPayPassword", responseInfo.result);
        MessageUtil.showMessage(activity, "\u8BBE\u7F6E\u65B0\u652F\u4ED8\u5BC6\u7801\u6210\u529F");
        // The loader is obtained with the activity as context, before closeActivity is called on
        // that activity.
        AccountInfoLoader.getInstance(activity).loadBasicData();
        MessageUtil.closeActivity(activity);
    }

    ForgetPayPasswordCallback(ForgetPayPassWordActivity activity)
    {
        this.activity = activity;
    }
}
