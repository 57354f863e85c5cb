/*
 * Answers the unbind confirmation dialog. The left button unbinds activity.cardNumber and then
 * closes the dialog; the right button only closes it.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.view.CustomCheckDailog;

class CardUnbindConfirmListener implements CustomCheckDailog.onButtonClickListener {
	
	final AccountCardBalanceActivity activity;

	CardUnbindConfirmListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick() {
		activity.unbindCard(activity.cardNumber);
		activity.checkDialog.dismiss();
	}

	@Override
	public void onRightClick() {
		activity.checkDialog.dismiss();
	}
}
