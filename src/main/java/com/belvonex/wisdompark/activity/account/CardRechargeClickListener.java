/*
 * Opens the card recharge screen for the card shown on the balance screen, passing the card object
 * in the extras under the key "card".
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvonex.wisdompark.activity.iccard.CardRechangeActivity;

/**
 * 卡充值
 */
class CardRechargeClickListener implements View.OnClickListener {
	
	final AccountCardBalanceActivity activity;

	CardRechargeClickListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no card loaded, the click does nothing.
		if (activity.cardInfo != null) {
			Intent intent = new Intent();
			intent.setClass(activity,
					CardRechangeActivity.class);
			// CLEAR_TOP reuses an existing recharge screen in the task and closes activities above
			// it rather than stacking another.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle bundle = new Bundle();
			bundle.putSerializable("card", activity.cardInfo);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
