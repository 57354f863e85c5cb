package com.belvonex.wisdompark.activity.account;

import android.view.View;

class OptionZeroClickListener implements View.OnClickListener {

	final AccountCardBalanceActivity activity;

	OptionZeroClickListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Selects tab index 0, the first of the three option tabs.
		activity.selectTab(0);
	}
}
