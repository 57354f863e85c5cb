/*
 * Opens the own-card picker when the user has at least one card. Otherwise it shows a toast asking
 * the user to link a card before recharging.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.view.View;

import app.util.ToastUtils;

class OwnCardSpinnerClickListener implements View.OnClickListener {
	final ICCardRechangeActivity activity;

	OwnCardSpinnerClickListener(ICCardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.ownCards.size() > 0) {
			activity.showOwnCardSpinner();
		} else {
			ToastUtils.showToast(
					activity, "请先关联园趣卡再充值");
		}

	}
}
