/*
 * Click handler for EditReceiveAddressActivity that hands the tap straight to showDeleteDialog and
 * leaves the delete to that dialog.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

class ShowDeleteDialogClickListener implements View.OnClickListener {
	private final EditReceiveAddressActivity activity;
	ShowDeleteDialogClickListener(EditReceiveAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only opens the delete confirmation; nothing is saved here.
		activity.showDeleteDialog();
	}
	
}
