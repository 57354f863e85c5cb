/*
 * Click handler on CardBulidActivity. It starts UserAuthenticateActivity without extras or a
 * request code, so no result comes back to this screen.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.activity.me.UserAuthenticateActivity;

/**
 * Opens the real-name check, the first step of a card application.
 */
class IdentityAuthClickListener implements View.OnClickListener {
	final CardBulidActivity activity;

	IdentityAuthClickListener(CardBulidActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, UserAuthenticateActivity.class));
	}
}
