/*
 * Hands the fixed month-type code "110" back through
 * AlertDialogToSelectMonthTypeActivity.returnType when its view is clicked.
 */
package com.belvonex.wisdompark.activity.car;

import android.view.View;

class ChooseMonthType110Listener implements View.OnClickListener {
	final AlertDialogToSelectMonthTypeActivity activity;

	ChooseMonthType110Listener(AlertDialogToSelectMonthTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.returnType("110");
	}
}
