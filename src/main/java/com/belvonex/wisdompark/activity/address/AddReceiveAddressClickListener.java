/*
 * Forwards every click on the view it is attached to straight to
 * `AddReceiveAddressActivity.submit`, holding that activity for the listener's lifetime.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

class AddReceiveAddressClickListener implements View.OnClickListener {
	final AddReceiveAddressActivity activity;

	AddReceiveAddressClickListener(AddReceiveAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
