/*
 * Handles taps on the friend card-number field. It reuses the cached friend cards when the typed
 * phone is unchanged, and otherwise sends a new query.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.view.View;

class FriendCardClickListener implements View.OnClickListener {
	final ICCardRechangeActivity activity;

	FriendCardClickListener(ICCardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The cached list is reused only if it is non-empty and the trimmed input equals
		// friendPhone, the last phone queryFriendCards stored. Any edit to the number forces a new
		// request.
		if (activity.friendCards.size() > 0 && activity.friendPhoneInput.getText().toString().trim().equals(activity.friendPhone)) {
			activity.showFriendCardSpinner();
		} else {
			activity.queryFriendCards();
		}

	}
}
