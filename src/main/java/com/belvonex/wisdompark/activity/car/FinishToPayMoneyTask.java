package com.belvonex.wisdompark.activity.car;

import android.content.Intent;

/**
 * CLEAR_TOP removes any activities above an existing CarPayMoneyActivity2 instead of stacking a new
 * one. This screen then finishes itself.
 */
class FinishToPayMoneyTask implements Runnable {
	final RoboletDredgeActivity activity;

	FinishToPayMoneyTask(RoboletDredgeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setClass(activity, CarPayMoneyActivity2.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
