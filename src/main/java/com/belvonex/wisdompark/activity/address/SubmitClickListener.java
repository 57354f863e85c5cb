/*
 * Saves the address on the edit screen when the submit view is clicked, by delegating to the
 * activity's saveAddress.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	private final EditReceiveAddressActivity activity;
	SubmitClickListener(EditReceiveAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveAddress();
	}
}
