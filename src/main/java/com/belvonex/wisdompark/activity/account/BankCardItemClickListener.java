/*
 * Handles taps in the bank-card popup of the online recharge screen, either selecting one of
 * popupBankCards or switching to the no-card entry layout, and closes the popup in both cases.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;
import android.widget.AdapterView;

class BankCardItemClickListener implements AdapterView.OnItemClickListener {
	
	final OnlineRechargeActivity activity;

	BankCardItemClickListener(OnlineRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
		// Index size() lies one past the last card, so it is the extra trailing row. With 2 cards,
		// position 2 shows the no-card layout and selects nothing.
		if (position == activity.popupBankCards.size()) {
			activity.noBankCardLayout.setVisibility(View.VISIBLE);
			activity.selectBankCardLayout.setVisibility(View.GONE);
			activity.bankCardPopup.dismiss();
		} else {
			activity.selectedBankCard = activity.popupBankCards
					.get(position);
			activity.showSelectedBankCard();
			activity.bankCardPopup.dismiss();
		}
	}
}
