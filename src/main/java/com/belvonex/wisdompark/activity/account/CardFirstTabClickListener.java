/*
 * Click handler for the first record tab of AccountCardBalanceActivity. The second and third tab
 * listeners differ only in the index they pass.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class CardFirstTabClickListener implements View.OnClickListener {

	final AccountCardBalanceActivity activity;

	CardFirstTabClickListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Selects tab index 0, the first of the three record tabs.
		activity.selectTab(0);
	}
}
