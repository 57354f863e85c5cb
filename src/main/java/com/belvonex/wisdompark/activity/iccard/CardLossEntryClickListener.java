/*
 * Click handler on ICCardServiceActivity. It starts CardLossActivity with no extras, and the
 * service screen stays in the back stack.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

/**
 * Opens the online loss report.
 */
class CardLossEntryClickListener implements View.OnClickListener {
	final ICCardServiceActivity activity;

	CardLossEntryClickListener(ICCardServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CardLossActivity.class));
	}
}
