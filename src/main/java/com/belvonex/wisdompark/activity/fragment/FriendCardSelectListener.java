/*
 * Handles a pick in the friend card drop-down: it stores the chosen card on the fragment, shows
 * its number, marks that row as selected in the spinner data and closes the popup.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;

class FriendCardSelectListener implements CustomSpinnerPopwindow.IOnItemSelectListener {
    final FriendAccountRechargeFragment fragment;

    FriendCardSelectListener(FriendAccountRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos) {
        // pos indexes friendCards directly, so the spinner rows must stay in the same order as
        // that list.
        fragment.selectedCard = fragment.friendCards.get(pos);
        fragment.showSelectedCardNumber();
        // The data returned by refreshSelectState is stored back on the fragment before
        // refreshData, so the fragment and the popup work from the same list.
        fragment.cardSpinnerData = fragment.cardSpinnerPopup.refreshSelectState(fragment.cardSpinnerData, pos);
        fragment.cardSpinnerPopup.refreshData(fragment.cardSpinnerData);
        fragment.cardSpinnerPopup.dismiss();
    }
}
