/*
 * Reacts to the location toggle on the settings screen only by showing a message with the new
 * checked state. The shown handler stores no preference.
 */
package com.belvonex.wisdompark.activity.other;

import android.widget.CompoundButton;

import app.util.MessageUtil;

class LocationCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SettingActivity activity;

	LocationCheckedListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		MessageUtil.showMessage(activity,"toggle_location：" + isChecked);
	}
}
