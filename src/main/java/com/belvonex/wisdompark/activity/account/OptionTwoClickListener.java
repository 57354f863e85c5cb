package com.belvonex.wisdompark.activity.account;

import android.view.View;

class OptionTwoClickListener implements View.OnClickListener {

	final AccountCardBalanceActivity activity;

	OptionTwoClickListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Selects tab index 2, the last of the three option tabs.
		activity.selectTab(2);
	}
}
