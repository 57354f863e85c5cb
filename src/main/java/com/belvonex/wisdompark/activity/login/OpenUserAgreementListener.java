/*
 * Click handler that opens the UserAgreement screen over RegistActivity without finishing it, so
 * Back returns to the registration form.
 */
package com.belvonex.wisdompark.activity.login;

import android.content.Intent;
import android.view.View;

class OpenUserAgreementListener implements View.OnClickListener {
	
	final RegistActivity registActivity;
	
	OpenUserAgreementListener(RegistActivity registActivity) {
		this.registActivity = registActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(registActivity, UserAgreement.class);
		registActivity.startActivity(intent);
	}

}
