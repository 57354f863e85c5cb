/*
 * Maps the Umeng update status code to a reaction on the settings activity, which it reaches
 * through the SettingUpdateListener that created it.
 */
package com.belvonex.wisdompark.activity.other;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateReturnListener implements UmengUpdateListener {
	final SettingUpdateListener listener;

	UpdateReturnListener(SettingUpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Status values other than the four handled here leave the switch with no reaction. The
		// update dialog is shown explicitly because the automatic popup was turned off before the
		// check.
		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(listener.activity, updateInfo);
			break;
		case 1: // has no update
			Toast.makeText(listener.activity, "已是最新版本", Toast.LENGTH_SHORT)
					.show();
			break;
		case 2: // none wifi
			Toast.makeText(listener.activity, "没有wifi连接， 只在wifi下更新",
					Toast.LENGTH_SHORT).show();
			break;
		case 3: // time out
			Toast.makeText(listener.activity, "网络连接超时", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}
