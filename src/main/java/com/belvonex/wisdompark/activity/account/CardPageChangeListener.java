/*
 * Page-change callback for AccountCardBalanceActivity's record pager. The position goes unchanged
 * to selectTab, the same method the three tab click listeners call.
 */
package com.belvonex.wisdompark.activity.account;

import android.support.v4.view.ViewPager;

/**
 * Highlights the tab of the page swiped to.
 */
class CardPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final AccountCardBalanceActivity activity;

	CardPageChangeListener(AccountCardBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
