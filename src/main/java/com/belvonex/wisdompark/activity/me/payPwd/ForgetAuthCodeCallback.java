/*
 * Handles the reply to a code request for ForgetPayPassWordActivity. Both outcomes dismiss the
 * progress dialog that requestAuthCode showed. On success it stores the reply's "phoneNumber"
 * value in serverPhone, shows a message and starts countDownTimer.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class ForgetAuthCodeCallback extends RequestCallBack<String> {

    final ForgetPayPassWordActivity activity;

    public void onFailure(HttpException error, String msg)
    {
        ProgressDialogHelper.dismissDialog();
        // An empty prefix turns a null msg into "null".
        MessageUtil.showNotice(activity, "" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        ProgressDialogHelper.dismissDialog();
        try
        {
            JSONObject json = new JSONObject(responseInfo.result);
            activity.serverPhone = json.getString("phoneNumber");
            MessageUtil.showMessage(activity, "\u9A8C\u8BC1\u7801\u5DF2\u53D1\u9001");
            // This is the only place in the shown code where the activity's timer is started.
            activity.countDownTimer.start();
            return;
        }
        catch (Exception exception)
        {
            // A reply that cannot be parsed shows no message and leaves the timer idle.
            exception.printStackTrace();
        }
    }

    ForgetAuthCodeCallback(ForgetPayPassWordActivity activity)
    {
        this.activity = activity;
    }
}
