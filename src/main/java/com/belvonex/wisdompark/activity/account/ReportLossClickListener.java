/*
 * Click handler for another option of AccountCardBalanceActivity's layoutDialog. It passes 1 to
 * showCheckDialog, where LiftLossClickListener passes 2.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class ReportLossClickListener implements View.OnClickListener {
	
	final AccountCardBalanceActivity activity;

	ReportLossClickListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Check dialog type 1 is later passed to freezeCard. The layout dialog closes afterwards.
		activity.showCheckDialog(1);
		activity.layoutDialog.dismiss();
	}
}
