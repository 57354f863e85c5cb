/*
 * Page-change callback for AccountOnlineActivity's pager. The page position goes to selectTab
 * unchanged, so page order and tab order must match.
 */
package com.belvonex.wisdompark.activity.account;

import android.support.v4.view.ViewPager;

/**
 * Highlights the tab of the page swiped to.
 */
class AccountOnlinePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final AccountOnlineActivity activity;

	AccountOnlinePageChangeListener(AccountOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
