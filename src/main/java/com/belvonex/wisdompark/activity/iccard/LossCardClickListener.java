/*
 * Row click handler bound to one card's info when it is created. It passes that card's number and
 * the clicked view to CardLossActivity.showLossConfirm.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.view.View;

import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;

/**
 * The 挂失 link of a row: asks to confirm the loss report of its card.
 */
class LossCardClickListener implements View.OnClickListener {
	final CardLossActivity activity;
	final ICCardConnectCardInfo info;

	LossCardClickListener(CardLossActivity activity, ICCardConnectCardInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		activity.showLossConfirm(info.getCardNumber(), v);
	}
}
