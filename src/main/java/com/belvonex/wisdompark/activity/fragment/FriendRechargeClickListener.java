/*
 * Opens the friend card spinner at once when cards are already loaded and the typed phone still
 * equals phoneInput. Otherwise, for example with an empty list or an edited phone, it queries the
 * cards again.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.view.View;

class FriendRechargeClickListener implements View.OnClickListener {
    final FriendAccountRechargeFragment fragment;

    FriendRechargeClickListener(FriendAccountRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //显示充值卡号下拉列表框
        if (fragment.friendCards.size() != 0 && fragment.phoneEdit.getText().toString().trim().equals(fragment.phoneInput)) {
            fragment.showCardSpinner();
        } else {
            fragment.queryFriendCards();
        }
    }
}
