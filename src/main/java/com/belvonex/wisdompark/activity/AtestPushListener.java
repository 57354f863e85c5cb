/*
 * Click handler for the push test button: each click posts an empty parameter set to /push and
 * hands the reply to PushRequestCallback, which only logs it.
 */
package com.belvonex.wisdompark.activity;

import android.view.View;

import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.http.RequestParams;

class AtestPushListener implements View.OnClickListener {
    final AtestActivity activity;

    AtestPushListener( AtestActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        RequestParams params = new RequestParams();
        ApiClient.getInstance(activity).postRequest(
                "/push", params, new PushRequestCallback(this));
    }
}
