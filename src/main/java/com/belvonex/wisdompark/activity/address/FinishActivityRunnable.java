/*
 * Runnable that finishes the given `EditReceiveAddressActivity`; `finishDelayed` posts it with a
 * 700 ms delay.
 */
package com.belvonex.wisdompark.activity.address;

class FinishActivityRunnable implements Runnable {
	final EditReceiveAddressActivity activity;

	FinishActivityRunnable(EditReceiveAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
