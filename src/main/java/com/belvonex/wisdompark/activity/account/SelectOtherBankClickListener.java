package com.belvonex.wisdompark.activity.account;

import android.view.View;

import com.belvonex.wisdompark.bean.BankCard;

import java.util.ArrayList;

 /* 弹出用户银行卡列表
*/
class SelectOtherBankClickListener implements View.OnClickListener {
	
	final OnlineRechargeActivity activity;

	SelectOtherBankClickListener(OnlineRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup gets a fresh copy of bankCards on every click. With no cards, no popup
		// appears.
		activity.popupBankCards = new ArrayList<BankCard>();
		if (activity.bankCards.size() > 0) {
			activity.popupBankCards.addAll(activity.bankCards);
			activity.showBankCardPopup(v);
		}
	}
}
