/*
 * Click handler for the second record tab. Like its first and third siblings, it only calls
 * AccountCardBalanceActivity.selectTab with a fixed index.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class CardSecondTabClickListener implements View.OnClickListener {
	
	final AccountCardBalanceActivity activity;

	CardSecondTabClickListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Selects tab index 1, the middle of the three record tabs.
		activity.selectTab(1);
	}
}
