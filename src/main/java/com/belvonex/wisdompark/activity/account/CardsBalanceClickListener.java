/*
 * Opens the card selection spinner anchored to the clicked view when the user has bound cards;
 * otherwise it shows a message that no cards are bound.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

import app.util.MessageUtil;

class CardsBalanceClickListener implements View.OnClickListener {
	
	final AccountCardsBalanceActivity activity;

	CardsBalanceClickListener(AccountCardsBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.cards.size() > 0) {
			activity.showCardSpinner(v);
		} else {
			MessageUtil.showMessage(activity, "您当前未有绑定任何园趣卡");
		}
	}
}
