/*
 * Starts a manual Umeng update check on tap. It allows any network, turns off the automatic popup
 * and registers UpdateReturnListener, which reaches the activity through this object, so the
 * results are handled there.
 */
package com.belvonex.wisdompark.activity.other;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

class SettingUpdateListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingUpdateListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		UmengUpdateAgent.setUpdateCheckConfig(true);
		// 设置是否只在WIFI网络下检查版本更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// 设置是否弹出自动提示框
		UmengUpdateAgent.setUpdateAutoPopup(false);

		UmengUpdateAgent.setUpdateListener(new UpdateReturnListener(this));

		// 检测更新
		UmengUpdateAgent.update(activity);
	}
}
