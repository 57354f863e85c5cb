/*
 * Forwards taps on the clear-cache row to SettingActivity.clearCache, which recomputes the cache
 * size and deletes the cached entries.
 */
package com.belvonex.wisdompark.activity.other;

import android.view.View;

class SettingCleanListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingCleanListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearCache();
	}
}
