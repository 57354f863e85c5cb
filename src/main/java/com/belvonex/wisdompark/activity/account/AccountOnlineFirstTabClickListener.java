/*
 * Click handler that switches AccountOnlineActivity to tab index 0. The sibling tab listeners use
 * indexes 1 and 2.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class AccountOnlineFirstTabClickListener implements View.OnClickListener {

    final AccountOnlineActivity activity;


    AccountOnlineFirstTabClickListener(AccountOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(0);
    }
}
