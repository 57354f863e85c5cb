/*
 * Handles the reply to a code request for ModifyPayPasswordActivity. Both outcomes dismiss the
 * progress dialog that getRegNum showed. On success it stores the reply's "phoneNumber" value in
 * serverPhone, shows a message and starts countDownTimer.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class ModifyAuthCodeCallback extends RequestCallBack<String> {

    final ModifyPayPasswordActivity activity;

    public void onFailure(HttpException error, String msg)
    {
        ProgressDialogHelper.dismissDialog();
        // Failure uses showNotice with the raw message. A null msg appears as "null".
        MessageUtil.showNotice(activity, "" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        ProgressDialogHelper.dismissDialog();
        try
        {
            JSONObject json = new JSONObject(responseInfo.result);
            activity.serverPhone = json.getString("phoneNumber");
            MessageUtil.showMessage(activity, "\u83B7\u53D6\u9A8C\u8BC1\u7801\u6210\u529F");
            // The only place in the shown code that starts this activity's countdown.
            activity.countDownTimer.start();
            return;
        }
        catch (Exception exception)
        {
            // A body that cannot be parsed, or that lacks the key, shows nothing and leaves the
            // timer idle.
            exception.printStackTrace();
        }
    }

    ModifyAuthCodeCallback(ModifyPayPasswordActivity activity)
    {
        this.activity = activity;
    }
}
