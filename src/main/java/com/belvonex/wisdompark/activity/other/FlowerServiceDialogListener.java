/*
 * Answers the two buttons of the call confirmation dialog. The left one dials the number captured
 * when the dialog was built, and the right one dismisses whichever dialog the activity field
 * currently holds.
 */
package com.belvonex.wisdompark.activity.other;

import com.belvonex.wisdompark.view.CustomCheckDailog;

import app.util.MessageUtil;

class FlowerServiceDialogListener implements CustomCheckDailog.onButtonClickListener {
	final FlowerServiceActivity activity;
	final String text;

	FlowerServiceDialogListener(FlowerServiceActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onLeftClick() {

		MessageUtil.callPhone(activity, text);
	}

	@Override
	public void onRightClick() {
		activity.dialog.dismiss();
	}
}
