/*
 * Click listener that closes the popup it was given. `EditReceiveAddressActivity` attaches it to
 * the cancel button of its delete-confirmation dialog.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

import com.belvonex.wisdompark.view.CustomDailogPopupWindow;

class DismissPopupClickListener implements View.OnClickListener {
	final EditReceiveAddressActivity activity;
	final CustomDailogPopupWindow popupWindow;

	DismissPopupClickListener(EditReceiveAddressActivity activity,
			CustomDailogPopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// Only the popup is dismissed; the stored activity is not used and no request is sent.
		popupWindow.dismiss();
	}
}
