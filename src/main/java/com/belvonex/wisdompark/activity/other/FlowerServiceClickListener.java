/*
 * Handles taps on the call row by passing the trimmed number text to showCheckDialog, together
 * with the tapped view, which serves as the dialog's anchor.
 */
package com.belvonex.wisdompark.activity.other;

import android.view.View;

class FlowerServiceClickListener implements View.OnClickListener {
	final FlowerServiceActivity activity;

	FlowerServiceClickListener(FlowerServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.callNumber.getText().toString().trim();

		activity.showCheckDialog(text, v);
	}
}
