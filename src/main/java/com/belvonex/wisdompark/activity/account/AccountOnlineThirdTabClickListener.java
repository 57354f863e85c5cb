/*
 * Click handler that switches AccountOnlineActivity to tab index 2, the highest of the three tab
 * listeners.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class AccountOnlineThirdTabClickListener implements View.OnClickListener {

    final AccountOnlineActivity activity;


    AccountOnlineThirdTabClickListener(AccountOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(2);
    }
}
