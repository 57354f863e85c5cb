/*
 * Click handler that dismisses the card balance screen's layoutDialog; it changes no other state,
 * and the activity stays open.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class CardBalanceDismissListener implements View.OnClickListener {

	final AccountCardBalanceActivity activity;

	CardBalanceDismissListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.layoutDialog.dismiss();
	}
}
