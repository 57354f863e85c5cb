/*
 * Handles a pick in the friend-card popup of ICCardRechangeActivity. It stores the card at that
 * position as selectedFriendCard and shows its number. It then marks the row selected in
 * friendSpinnerData, refreshes the shared spinnerPopup and closes it.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;

/**
 * Selects one of the friend's cards from the spinner.
 */
class FriendCardSelectListener implements CustomSpinnerPopwindow.IOnItemSelectListener {
	final ICCardRechangeActivity activity;

	FriendCardSelectListener(ICCardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int pos) {
		activity.selectedFriendCard = activity.friendCards.get(pos);
		activity.friendCardNumber.setText(activity.selectedFriendCard.getCardNumber());
		activity.friendSpinnerData = activity.spinnerPopup.refreshSelectState(activity.friendSpinnerData, pos);
		activity.spinnerPopup.refreshData(activity.friendSpinnerData);
		activity.spinnerPopup.dismiss();
	}
}
