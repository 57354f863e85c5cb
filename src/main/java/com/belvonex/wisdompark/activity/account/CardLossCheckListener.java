/*
 * Button handler for the check dialog of AccountCardBalanceActivity, holding the type given at
 * construction. Both buttons dismiss activity.checkDialog. Only the left one calls freezeCard
 * first.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.view.CustomCheckDailog;

class CardLossCheckListener implements CustomCheckDailog.onButtonClickListener {
	
	final int type;
	final AccountCardBalanceActivity activity;

	CardLossCheckListener(AccountCardBalanceActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onLeftClick() {
		// The left button confirms, and freezeCard receives the type chosen earlier. The right
		// button only closes the dialog.
		activity.freezeCard(type);
		activity.checkDialog.dismiss();
	}

	@Override
	public void onRightClick() {
		activity.checkDialog.dismiss();
	}
}
