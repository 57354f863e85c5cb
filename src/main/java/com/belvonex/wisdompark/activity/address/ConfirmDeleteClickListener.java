/*
 * Deletes the address on the edit screen when the confirmation popup's button is clicked, then
 * closes the popup this listener was built with.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

import com.belvonex.wisdompark.view.CustomDailogPopupWindow;

/** 确定删除监听 */
class ConfirmDeleteClickListener implements View.OnClickListener {
	private final EditReceiveAddressActivity activity;
	private final CustomDailogPopupWindow dialog;

	ConfirmDeleteClickListener(EditReceiveAddressActivity activity, CustomDailogPopupWindow dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.deleteAddress();
		dialog.dismiss();
	}
}
