/*
 * Handles the reply to the test car-pay request: a failure logs its message text, and a success
 * parses the body as JSON and logs both the raw body and its data field.
 */
package com.belvonex.wisdompark.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CarPayRequestCallback extends RequestCallBack<String> {
    final AtestActivity activity;

    CarPayRequestCallback( AtestActivity activity) {
        super();
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        Log.d("AtestActivity", "----------"+ msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            // A body that isn't JSON, or has no data field, throws JSONException here before
            // either log line runs, so only the stack trace is printed.
            String data = new JSONObject(responseInfo.result)
                    .getString("data");
            MessageUtil.log("carPayMoney-------------------",
                    responseInfo.result + "--------------");
            MessageUtil.log("-------------", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
