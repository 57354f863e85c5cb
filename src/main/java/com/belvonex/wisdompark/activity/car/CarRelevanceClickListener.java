/*
 * Forwards any click on the view to CarRelevanceActivity.submitCarNum, whichever view was clicked.
 */
package com.belvonex.wisdompark.activity.car;

import android.view.View;

class CarRelevanceClickListener implements View.OnClickListener {
	final CarRelevanceActivity activity;

	CarRelevanceClickListener(CarRelevanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitCarNum();
	}
}
