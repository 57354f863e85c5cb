/*
 * Click handler that starts CardConnectActivity from ICCardServiceActivity, leaving the service
 * screen in the back stack.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

/**
 * 新增＋: opens card binding.
 */
class ConnectCardClickListener implements View.OnClickListener {
	final ICCardServiceActivity activity;

	ConnectCardClickListener(ICCardServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CardConnectActivity.class));
	}
}
