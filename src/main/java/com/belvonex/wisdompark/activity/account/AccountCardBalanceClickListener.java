/*
 * Click handler that forwards every tap on its view to the card balance activity's showModifyPopup
 * method.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class AccountCardBalanceClickListener implements View.OnClickListener {

    final AccountCardBalanceActivity activity;


    AccountCardBalanceClickListener(AccountCardBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showModifyPopup();
    }
}
