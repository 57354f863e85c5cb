/*
 * Click handler for the third record tab of AccountCardBalanceActivity. All the work happens in
 * selectTab, which the pager listener also calls.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class CardThirdTabClickListener implements View.OnClickListener {

	final AccountCardBalanceActivity activity;

	CardThirdTabClickListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Selects tab index 2, the last of the three record tabs.
		activity.selectTab(2);
	}
}
