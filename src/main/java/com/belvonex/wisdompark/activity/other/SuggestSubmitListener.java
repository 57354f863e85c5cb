/*
 * Forwards upload button taps to SuggestActivity.submitFeedback, which validates both fields
 * before posting.
 */
package com.belvonex.wisdompark.activity.other;

import android.view.View;

class SuggestSubmitListener implements View.OnClickListener {
	final SuggestActivity activity;

	SuggestSubmitListener(SuggestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitFeedback();
	}
}
