/*
 * Closes the bank-card popup of the online recharge screen when its back control is clicked,
 * without touching selectedBankCard.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class  BankPopupBackClickListener implements View.OnClickListener {
	
	final OnlineRechargeActivity activity;

	BankPopupBackClickListener(OnlineRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bankCardPopup.dismiss();
	}
}
