/*
 * Holds only the activity reference; each tap calls the activity method once, and no checks or
 * state live here.
 */
package com.belvonex.wisdompark.activity.login;

import android.view.View;

/**
 * Passes the register tap to RegistActivity.submitRegister.
 */
class RegisterSubmitListener implements View.OnClickListener {
	
	final RegistActivity registActivity;
	
	RegisterSubmitListener(RegistActivity registActivity) {
		this.registActivity = registActivity;
	}

	@Override
	public void onClick(View v) {
		registActivity.submitRegister();
	}

}
