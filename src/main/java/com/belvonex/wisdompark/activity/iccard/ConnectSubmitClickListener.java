/*
 * Click handler that forwards the submit button to CardConnectActivity.submit, where the work is
 * done.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.view.View;

/**
 * Checks the input and submits the card to bind.
 */
class ConnectSubmitClickListener implements View.OnClickListener {
	final CardConnectActivity activity;

	ConnectSubmitClickListener(CardConnectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
