/*
 * Opens the screen for adding a new receive address when the bound view is clicked, launching it
 * from the address book activity this listener holds.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

class AddressAddClickListener implements View.OnClickListener {
	private final AddressBookActivity activity;
	AddressAddClickListener(AddressBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent  intent =new Intent(activity, AddReceiveAddressActivity.class);
		activity.startActivity(intent);
	}
}
