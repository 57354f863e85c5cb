/*
 * Runnable bound to OnlineRechargeActivity and one pay URL, both fixed at construction. The
 * ACTION_VIEW intent lets the system choose the app that opens the URL; an empty URL closes the
 * screen instead.
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;
import android.net.Uri;

import util.StringUtils;

/**
 * Opens the pay URL of a recharge reply, or closes the screen when there is none.
 */
class DelayedTaskRunnable implements Runnable {

	final OnlineRechargeActivity activity;
	final String payUrl;

	DelayedTaskRunnable(OnlineRechargeActivity activity, String payUrl) {
		this.activity = activity;
		this.payUrl = payUrl;
	}

	@Override
	public void run() {
		if (StringUtils.isEmpty(payUrl)) {
			activity.finish();
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
		}
	}
}
