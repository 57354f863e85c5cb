/*
 * Closes the balance screen's payment-success dialog when its finish button is pressed; the
 * activity itself stays open.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.view.CustomPaySuccessDailog;

class BalanceSuccessListener implements CustomPaySuccessDailog.onButtonClickListener {
	
	final AccountCardBalanceActivity activity;

	BalanceSuccessListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinishClick() {
		activity.paySuccessDialog.dismiss();
	}
}
