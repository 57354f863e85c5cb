/*
 * Receives the reply to a cancel-order request started from one row of CEQueryRecordActivity. It
 * keeps that row's cancel button and status text so the row can change before any reload. A
 * failure only shows the message as a toast.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

class CancelOrderCallback extends RequestCallBack<String> {
    final CEQueryRecordActivity activity;

    final Button button;

    final TextView statusText;

    CancelOrderCallback(CEQueryRecordActivity activity, Button button,
            TextView statusText) {
        this.activity = activity;
        this.button = button;
        this.statusText = statusText;
    }

    public void onFailure(HttpException error, String msg) {
        MessageUtil.showToast(activity, "" + msg);
    }

    /**
     * The row is updated right away, then the list is reloaded from page 1 as a refresh.
     */
    public void onSuccess(ResponseInfo<String> responseInfo) {
        MessageUtil.showToast(activity, "撤单成功!");
        button.setVisibility(View.GONE);
        statusText.setText("已撤单");
        // page is reset to 1 before the refresh so the paging counter matches the first page that
        // is reloaded.
        activity.page = 1;
        activity.loadRecords(activity.page, true);
    }
}
