/*
 * Click handler that switches AccountOnlineActivity to tab index 1, between the first and third
 * tab listeners.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class AccountOnlineSecondTabClickListener implements View.OnClickListener {

    final AccountOnlineActivity activity;


    AccountOnlineSecondTabClickListener(AccountOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.selectTab(1);
    }
}
