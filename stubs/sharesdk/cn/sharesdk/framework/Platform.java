// Stand-in for ShareSDK's Platform: no client can share here, so share() reports an error unless a test picked another outcome.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_WEBPAGE = 4;
	public static final int ACTION_SHARE = 9;
	/** What the next share() reports: "error" (the default), "complete" or "cancel". */
	private static String nextResult = "error";

	private PlatformActionListener listener;

	/** For tests: makes the next share() report "complete" or "cancel"; later ones report an error again. */
	public static void setNextResult(String result) {
		nextResult = result;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Tells the listener the outcome on the calling thread. */
	public void share(ShareParams params) {
		String result = nextResult;
		nextResult = "error";
		if (listener == null) {
			return;
		}
		if (result.equals("complete")) {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		} else if (result.equals("cancel")) {
			listener.onCancel(this, ACTION_SHARE);
		} else {
			listener.onError(this, ACTION_SHARE, new Throwable("no client"));
		}
	}

	/** What to share; nothing is sent anywhere, so the values are dropped. */
	public static class ShareParams {
		public void setShareType(int shareType) {
		}

		public void setTitle(String title) {
		}

		public void setText(String text) {
		}

		public void setImageUrl(String imageUrl) {
		}

		public void setUrl(String url) {
		}

		public void setTitleUrl(String titleUrl) {
		}
	}
}
