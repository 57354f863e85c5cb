/*
 * Stores the password that PassInputEditext reports as complete in
 * RoboletDredgeActivity.payPassword for the later pay request. The type argument is ignored.
 */
package com.belvonex.wisdompark.activity.car;

import com.belvonex.wisdompark.view.PassInputEditext;

class PayPasswordListener implements PassInputEditext.OnEditTextListener {
	final RoboletDredgeActivity activity;

	PayPasswordListener(RoboletDredgeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void inputComplete(int type, String pwd) {
		activity.payPassword = pwd;
	}
}
