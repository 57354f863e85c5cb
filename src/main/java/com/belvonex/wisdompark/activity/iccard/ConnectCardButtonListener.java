/*
 * Click handler on ICCardServiceActivity. It starts CardConnectActivity with no extras, the same
 * launch that ConnectCardClickListener performs.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

/**
 * Bind button of the no-card state: opens card binding.
 */
class ConnectCardButtonListener implements View.OnClickListener {
	final ICCardServiceActivity activity;

	ConnectCardButtonListener(ICCardServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CardConnectActivity.class));
	}
}
