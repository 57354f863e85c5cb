/*
 * Handles a pick in the own-card popup of ICCardRechangeActivity. It sets selectedOwnCard from
 * ownCards at that position and shows its number. It then marks the row in ownSpinnerData,
 * refreshes spinnerPopup and closes it.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;

/**
 * Selects one of the user's own cards from the spinner.
 */
class PrimaryCardSelectListener implements CustomSpinnerPopwindow.IOnItemSelectListener {
	final ICCardRechangeActivity activity;

	PrimaryCardSelectListener(ICCardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int pos) {
		// pos indexes ownCards, so ownCards must hold its cards in the same order as the rows of
		// ownSpinnerData.
		activity.selectedOwnCard = activity.ownCards.get(pos);
		activity.ownCardNumber.setText(activity.selectedOwnCard.getCardNumber());
		activity.ownSpinnerData = activity.spinnerPopup.refreshSelectState(activity.ownSpinnerData, pos);
		activity.spinnerPopup.refreshData(activity.ownSpinnerData);
		activity.spinnerPopup.dismiss();
	}
}
