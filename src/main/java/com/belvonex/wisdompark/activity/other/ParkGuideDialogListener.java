/*
 * Handles the park guide call dialog. The left button dials the text captured at construction and
 * then logs it, and the right button dismisses the dialog currently held in the activity field.
 */
package com.belvonex.wisdompark.activity.other;

import com.belvonex.wisdompark.view.CustomCheckDailog;

import app.util.MessageUtil;

class ParkGuideDialogListener implements CustomCheckDailog.onButtonClickListener {
	final ParkGuideActivity activity;
	final String text;

	ParkGuideDialogListener(ParkGuideActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onLeftClick() {

		MessageUtil.callPhone(activity, text);
		MessageUtil.log("info/CheckDailog :", "call:" + text);
	}

	@Override
	public void onRightClick() {
		activity.dialog.dismiss();
	}
}
