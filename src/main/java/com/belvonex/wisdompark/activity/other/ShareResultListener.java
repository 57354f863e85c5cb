/*
 * Turns ShareSDK results for the share screen into short toasts for cancelled, succeeded or failed
 * shares. The platform, the action code and the result map are not read.
 */
package com.belvonex.wisdompark.activity.other;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {
	final ShareActivity activity;

	ShareResultListener(ShareActivity activity) {
		this.activity = activity;
	}

	/**
	 * 指示操作被取消时回调的方法
	 */
	@Override
	public void onCancel(Platform plat, int action) {
		// 提示用户分享被取消

		Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 指示操作已经完成时回调的方法
	 */
	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {

		Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 指示操作发生错误时回调的方法
	 */
	@Override
	public void onError(Platform plat, int action, Throwable t) {
		// 提示用户分享失败
		Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
		// On failure, the throwable's stack trace is printed in addition to the toast, and this is
		// the only place where the error details appear.
		t.printStackTrace();
	}
}
