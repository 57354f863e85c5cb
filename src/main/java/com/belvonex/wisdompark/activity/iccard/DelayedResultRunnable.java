/*
 * Runnable holding CardRechangePayActivity and a pay URL. An empty URL shows the result dialog
 * with arguments 1 and 1; any other URL opens through an ACTION_VIEW intent.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.net.Uri;

import util.StringUtils;

/**
 * Opens the pay URL of a top-up reply, or shows the success result when there is none.
 */
class DelayedResultRunnable implements Runnable {
	final CardRechangePayActivity activity;
	final String payUrl;

	DelayedResultRunnable(CardRechangePayActivity activity, String payUrl) {
		this.activity = activity;
		this.payUrl = payUrl;
	}

	@Override
	public void run() {
		if (StringUtils.isEmpty(payUrl)) {
			activity.showResultDialog(1, 1);
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
		}
	}
}
