/*
 * Click handler on CardBulidActivity. It starts CardSelectTypeActivity for a result with pendingId
 * as "id"; request code 2 differs from the receive-method choice's code 3.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

/**
 * Opens the choice of card type for the pending application.
 */
class SelectCardTypeClickListener implements View.OnClickListener {
	final CardBulidActivity activity;

	SelectCardTypeClickListener(CardBulidActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CardSelectTypeActivity.class);
		intent.putExtra("id", activity.pendingId);
		activity.startActivityForResult(intent, 2);
	}
}
