/*
 * Click handler that calls ICCardServiceActivity.loadCards again, with no checks or state of its
 * own.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.view.View;

/**
 * Reloads the card list after a failed load.
 */
class ServiceReloadClickListener implements View.OnClickListener {
	final ICCardServiceActivity activity;

	ServiceReloadClickListener(ICCardServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadCards();
	}
}
