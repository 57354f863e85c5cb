/*
 * Row click handler for the card list of ICCardServiceActivity. It starts
 * AccountCardBalanceActivity with the card at the tapped position under the extra key "card".
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvonex.wisdompark.activity.account.AccountCardBalanceActivity;

/**
 * Opens the tapped card's balance and records.
 */
class CardItemClickListener implements AdapterView.OnItemClickListener {
	final ICCardServiceActivity activity;

	CardItemClickListener(ICCardServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, AccountCardBalanceActivity.class);
		// The position indexes activity.cards directly, so that list must line up with the rows
		// shown.
		intent.putExtra("card", activity.cards.get(position));
		activity.startActivity(intent);
	}
}
