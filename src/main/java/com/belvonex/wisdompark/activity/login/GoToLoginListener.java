/*
 * Button handler inside a dialog shown on RegistActivity: starts LoginActivity, dismisses the
 * dialog, then finishes RegistActivity so Back does not return to the registration form.
 */
package com.belvonex.wisdompark.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class GoToLoginListener implements View.OnClickListener {

	final RegistActivity registActivity;
	final AlertDialog dialog;
	
	GoToLoginListener(RegistActivity registActivity, AlertDialog dialog) {
		this.registActivity = registActivity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(registActivity,LoginActivity.class);
		registActivity.startActivity(intent);
		dialog.dismiss();
		registActivity.finish();
	}

}
