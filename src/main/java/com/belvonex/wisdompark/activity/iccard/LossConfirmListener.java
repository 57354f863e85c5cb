/*
 * Button handler for the loss confirm dialog, holding the card number it was built for. The left
 * button calls reportCardLoss with that number and "1".
 */
package com.belvonex.wisdompark.activity.iccard;

import com.belvonex.wisdompark.view.CustomCheckDailog;

/**
 * The left button reports the card lost; the right one only closes the dialog.
 */
class LossConfirmListener implements CustomCheckDailog.onButtonClickListener {
	final CardLossActivity activity;
	final String cardNum;

	LossConfirmListener(CardLossActivity activity, String cardNum) {
		this.activity = activity;
		this.cardNum = cardNum;
	}

	@Override
	public void onLeftClick() {
		activity.reportCardLoss(cardNum, "1");
	}

	@Override
	public void onRightClick() {
	}
}
