/*
 * Reply handler for a mark-as-read request from InformationDetailsActivity. Both outcomes are only
 * logged: no dialog is dismissed, no notice is shown and the activity is not touched.
 */
package com.belvonex.wisdompark.activity.me;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

class MarkReadCallback extends RequestCallBack<String> {
    final InformationDetailsActivity activity;

    MarkReadCallback(InformationDetailsActivity informationDetailsActivity) {
        super();
        this.activity = informationDetailsActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageUtil.logInfo("info/markRead:", "error:" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        MessageUtil.logInfo("info/markRead:", "success");
    }
}
