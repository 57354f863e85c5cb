/*
 * Opens OnlineAccountRechangeActivity from AccountOnlineActivity. FLAG_ACTIVITY_CLEAR_TOP makes
 * Android clear the activities above an instance already in the task instead of stacking another
 * copy.
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;
import android.view.View;

class OnlineAccountRechargeClickListener implements View.OnClickListener {

    final AccountOnlineActivity activity;


    OnlineAccountRechargeClickListener(AccountOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, OnlineAccountRechangeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
