/*
 * Handles the reply to a sex change from AlertDialogToSelectSexActivity. On success it returns the
 * choice as a display label under the "sex" extra with RESULT_OK and closes the dialog activity.
 * On failure it shows the message and the activity stays open.
 */
package com.belvonex.wisdompark.activity.me;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class SexUpdateCallback extends RequestCallBack<String> {
    final AlertDialogToSelectSexActivity activity;
    /**
     * The code sent to the server, "0", "1" or "2" as the three sex listeners pass it. It is kept
     * here to build the result label.
     */
    final String sex;

    SexUpdateCallback(AlertDialogToSelectSexActivity alertDialogToSelectSexActivity,
                      String sex) {
        super();
        this.activity = alertDialogToSelectSexActivity;
        this.sex = sex;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, "修改成功!");

        Intent intent = new Intent();
        // The codes map 2 to 保密, 0 to 女 and 1 to 男. Any other code leaves the extra absent, while
        // RESULT_OK is still set.
        if (sex.equals("2")) {
            intent.putExtra("sex", "保密");
        } else if (sex.equals("0")) {
            intent.putExtra("sex", "女");
        } else if (sex.equals("1")) {
            intent.putExtra("sex", "男");
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
