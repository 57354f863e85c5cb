/*
 * Click handler that parses activity.money as a double and passes it, together with cardNumber, to
 * showSelectDialog.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.view.View;

/**
 * Opens the choice of how to pay the top-up.
 */
class RechargePayClickListener implements View.OnClickListener {
	final CardRechangePayActivity activity;

	RechargePayClickListener(CardRechangePayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSelectDialog(Double.parseDouble(activity.money), activity.cardNumber);
	}
}
