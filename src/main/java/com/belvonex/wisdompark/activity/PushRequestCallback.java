/*
 * Logs the outcome of the push test request under the AtestActivity class tag: the failure message
 * on error, or the raw response body on success.
 */
package com.belvonex.wisdompark.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import util.LogUtil;

class PushRequestCallback extends RequestCallBack<String> {
    final AtestPushListener listener;

    PushRequestCallback( AtestPushListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * msg carries the failure message text.
     */
    public void onFailure(HttpException error,
            String msg) {
        LogUtil.debug(AtestActivity.class, "-----"+msg);
    }

    public void onSuccess(
            ResponseInfo<String> responseInfo) {
        LogUtil.debug(AtestActivity.class, "-----"+responseInfo.result);
    }
}
