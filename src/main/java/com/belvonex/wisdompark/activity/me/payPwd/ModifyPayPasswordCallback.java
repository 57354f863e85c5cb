/*
 * Handles the reply from /modifyPayPassword. Failure shows a notice with the server text after a
 * fixed prefix. Success logs the body, shows a notice and closes the screen through
 * MessageUtil.closeActivity.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

class ModifyPayPasswordCallback extends RequestCallBack<String> {

    final ModifyPayPasswordActivity activity;

    public void onFailure(HttpException error, String msg)
    {
        // The newline puts the server message on its own line below the prefix. A null msg shows
        // as "null".
        MessageUtil.showNotice(activity, "\u4FEE\u6539\u5931\u8D25!\n" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        MessageUtil.log("info", "test/modifyPayPassword" + responseInfo.result);
        MessageUtil.showNotice(activity, "\u4FEE\u6539\u6210\u529F");
        // The screen closes only on success, so after a failure the user can correct the inputs
        // and retry.
        MessageUtil.closeActivity(activity);
    }

    ModifyPayPasswordCallback(ModifyPayPasswordActivity activity)
    {
        this.activity = activity;
    }
}
