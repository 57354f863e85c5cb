/*
 * Saves the sound switch under the preference key sound, which SettingActivity.initViews reads
 * with a default of true, and confirms the new state with a message.
 */
package com.belvonex.wisdompark.activity.other;

import android.widget.CompoundButton;

import app.util.MessageUtil;
import app.util.PreferenceUtils;

class SoundCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SettingActivity activity;

	SoundCheckedListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			PreferenceUtils.putBoolean(activity, "sound", true);
			MessageUtil.showMessage(activity,"已开启推送声音");
		} else {
			PreferenceUtils.putBoolean(activity,"sound", false);
			
			MessageUtil.showMessage(activity,"已关闭推送声音");
		}
	}
}
