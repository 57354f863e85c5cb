// Stand-in for ShareSDK's ShareSDK: hands out the stand-in platforms; nothing to start or stop.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	/** The platform of that name (Wechat.NAME, WechatMoments.NAME, QQ.NAME). */
	public static Platform getPlatform(Context context, String name) {
		// The name is ignored, and each call makes a new plain Platform, whereas ShareSDK returns
		// the platform of that name.
		return new Platform();
	}

	public static void stopSDK() {
	}
}
