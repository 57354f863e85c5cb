package com.belvonex.wisdompark.activity.me.payPwd;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

/**
 * Handles the /modifyPayPassword reply. Nothing here dismisses a progress dialog.
 */
class ModifyPayPasswordCallback extends RequestCallBack<String> {

    final ModifyPayPasswordActivity activity;

    public void onFailure(HttpException httpexception, String s)
    {
        // The server text is appended after a newline to the failure notice, and the screen stays
        // open for another try.
        MessageUtil.showNotice(activity, (new StringBuilder()).append("\u4FEE\u6539\u5931\u8D25!\n").append(s).toString());
    }

    public void onSuccess(ResponseInfo<String> responseinfo)
    {
        MessageUtil.log("info", (new StringBuilder()).append("test/modifyPayPassword").append((String)responseinfo.result).toString());
        MessageUtil.showNotice(activity, "\u4FEE\u6539\u6210\u529F");
        // Success shows a notice and then closes the screen.
        MessageUtil.closeActivity(activity);
    }

    ModifyPayPasswordCallback(ModifyPayPasswordActivity modifypaypasswordactivity)
    {
        activity = modifypaypasswordactivity;
    }
}
