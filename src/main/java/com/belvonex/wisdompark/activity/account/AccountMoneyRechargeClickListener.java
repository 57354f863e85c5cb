/*
 * On a tap, opens OnlineAccountRechangeActivity when AccountMoneyActivity already holds bound bank
 * cards, and OnlineRechargeActivity otherwise.
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;
import android.view.View;

class AccountMoneyRechargeClickListener implements View.OnClickListener {

    final AccountMoneyActivity activity;


    AccountMoneyRechargeClickListener(AccountMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // bankCards is filled by an HTTP callback, so a tap before that response arrives takes the
        // no-card branch.
        if (activity.bankCards.size() != 0) {
            activity.startActivity(new Intent(activity,
                    OnlineAccountRechangeActivity.class));
        } else {
            activity.startActivity(new Intent(activity, OnlineRechargeActivity.class));
        }
    }
}
