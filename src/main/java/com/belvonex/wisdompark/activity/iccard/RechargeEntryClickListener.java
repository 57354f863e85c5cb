/*
 * Click handler on ICCardServiceActivity. It starts ICCardRechangeActivity with no extras and
 * leaves the service screen open.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

/**
 * Opens card recharge.
 */
class RechargeEntryClickListener implements View.OnClickListener {
	final ICCardServiceActivity activity;

	RechargeEntryClickListener(ICCardServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ICCardRechangeActivity.class));
	}
}
