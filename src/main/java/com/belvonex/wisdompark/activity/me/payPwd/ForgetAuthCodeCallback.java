package com.belvonex.wisdompark.activity.me.payPwd;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * Handles the get-code reply. It dismisses the dialog opened by requestAuthCode in both outcomes.
 */
class ForgetAuthCodeCallback extends RequestCallBack<String> {

    final ForgetPayPassWordActivity activity;

    public void onFailure(HttpException httpexception, String s)
    {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showNotice(activity, (new StringBuilder()).append("").append(s).toString());
    }

    public void onSuccess(ResponseInfo<String> responseinfo)
    {
        ProgressDialogHelper.dismissDialog();
        try
        {
            JSONObject jsonobject = new JSONObject(responseinfo.result);
            // serverPhone comes from the reply's "phoneNumber" key. If the JSON or the key is
            // missing, the exception is printed and neither the message nor the countdown runs.
            activity.serverPhone = jsonobject.getString("phoneNumber");
            MessageUtil.showMessage(activity, "\u9A8C\u8BC1\u7801\u5DF2\u53D1\u9001");
            activity.countDownTimer.start();
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    ForgetAuthCodeCallback(ForgetPayPassWordActivity forgetpaypasswordactivity)
    {
        activity = forgetpaypasswordactivity;
    }
}
