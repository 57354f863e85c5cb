/*
 * Keeps the register button in step with the agreement checkbox, so only a checked box leaves the
 * button tappable.
 */
package com.belvonex.wisdompark.activity.login;

import android.widget.CompoundButton;

import com.belvonex.wisdompark.R;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final RegistActivity registActivity;
	
	AgreementCheckListener(RegistActivity registActivity) {
		this.registActivity = registActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Clickability and background are switched together in both branches, so the drawable
		// shown always matches whether taps go through.
		if(isChecked){
			registActivity.registButton.setClickable(true);
			registActivity.registButton.setBackgroundResource(R.drawable.button_login_bg);
			
		} else{
			// While unchecked, taps on registButton are ignored and the grey border marks that
			// state.
			registActivity.registButton.setClickable(false);
			registActivity.registButton.setBackgroundResource(R.drawable.border_round_grey);
		}

	}

}
