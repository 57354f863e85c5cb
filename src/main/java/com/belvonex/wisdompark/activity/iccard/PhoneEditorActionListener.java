/*
 * Treats the keyboard Done action in the friend phone field as a request to look up that phone's
 * cards. It hides the soft keyboard first.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class PhoneEditorActionListener implements TextView.OnEditorActionListener {
	final ICCardRechangeActivity activity;

	PhoneEditorActionListener(ICCardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// isActive only reports whether the input method is active at all, so the hide call is
			// skipped when nothing is showing.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			activity.queryFriendCards();
		}
		// Returning false tells the field the action was not consumed, so the default Done
		// handling still runs after the query starts.
		return false;
	}
}
