/*
 * Opens OnlineRechangeSupportActivity from the online recharge screen, with no extras or flags.
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;
import android.view.View;

/**
 * 支持的银行
 */
class SupportBankClickListener implements View.OnClickListener {
	
	final OnlineRechargeActivity activity;

	SupportBankClickListener(OnlineRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,
				OnlineRechangeSupportActivity.class));
	}
}
