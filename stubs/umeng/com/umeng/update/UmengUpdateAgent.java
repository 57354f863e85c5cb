// Stand-in for Umeng's UmengUpdateAgent: every check answers "no update" (status 1).
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	private static UmengUpdateListener updateListener;

	/**
	 * These setters ignore their arguments, whereas Umeng's keep them to shape later update
	 * checks.
	 */
	public static void setUpdateCheckConfig(boolean check) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	/** Tells the listener, if any, at once: onUpdateReturned(1, null). */
	public static void update(Context context) {
		if (updateListener != null) {
			updateListener.onUpdateReturned(1, null);
		}
	}

	/** Never reached: there is never an update to show. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
