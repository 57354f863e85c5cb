/*
 * Click handler on CardBulidActivity. It starts CardGetSelectActivity for a result, passing
 * pendingId as "id". Request code 3 tells this result apart from the card-type choice's code 2.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

/**
 * Opens the choice of how to receive the card of the pending application.
 */
class ReceiveTypeClickListener implements View.OnClickListener {
	final CardBulidActivity activity;

	ReceiveTypeClickListener(CardBulidActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CardGetSelectActivity.class);
		intent.putExtra("id", activity.pendingId);
		activity.startActivityForResult(intent, 3);
	}
}
