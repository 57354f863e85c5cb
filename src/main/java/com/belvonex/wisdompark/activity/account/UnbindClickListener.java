/*
 * Click handler for the unbind option of AccountCardBalanceActivity's layoutDialog. All unbinding
 * work is left to whatever showUnbindDialog opens.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class UnbindClickListener implements View.OnClickListener {
	
	final AccountCardBalanceActivity activity;

	UnbindClickListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The unbind dialog opens before the layout dialog closes.
		activity.showUnbindDialog();
		activity.layoutDialog.dismiss();
	}
}
