package com.belvonex.wisdompark.activity.account;

import android.view.View;

class OptionOneClickListener implements View.OnClickListener {
	
	final AccountCardBalanceActivity activity;

	OptionOneClickListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Selects tab index 1, the middle of the three option tabs.
		activity.selectTab(1);
	}
}
