/*
 * Click handler on ICCardServiceActivity. It starts CardBulidActivity with a plain intent carrying
 * no extras, and the service screen stays open underneath.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

/**
 * Opens the card application.
 */
class CardBuildEntryClickListener implements View.OnClickListener {
	final ICCardServiceActivity activity;

	CardBuildEntryClickListener(ICCardServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CardBulidActivity.class));
	}
}
