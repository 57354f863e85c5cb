/*
 * Click handler for one option of AccountCardBalanceActivity's layoutDialog.
 * ReportLossClickListener does the same with type 1 instead of 2.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class LiftLossClickListener implements View.OnClickListener {
	
	final AccountCardBalanceActivity activity;

	LiftLossClickListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Check dialog type 2 is later passed to freezeCard. The layout dialog closes afterwards.
		activity.showCheckDialog(2);
		activity.layoutDialog.dismiss();
	}
}
