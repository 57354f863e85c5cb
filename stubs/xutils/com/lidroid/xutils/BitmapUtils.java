// Stand-in for xUtils 2's BitmapUtils: display() loads an http(s) URL or a file into an ImageView off the main thread.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {
	private int loadingImage;
	private int loadFailedImage;
	private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

	/**
	 * Context and diskCachePath are ignored, and nothing is cached on disk or in memory, so every
	 * display loads the picture again.
	 */
	public BitmapUtils(Context context, String diskCachePath) {
	}

	public void configDefaultLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void configDefaultLoadFailedImage(int resId) {
		loadFailedImage = resId;
	}

	public void configDefaultBitmapConfig(Bitmap.Config config) {
		bitmapConfig = config;
	}

	/** No disk cache here. */
	public void configDiskCacheEnabled(boolean enabled) {
	}

	/** No disk cache here. */
	public void configDefaultCacheExpiry(long expiry) {
	}

	/** Shows the loading image, then the picture at uri, or the load-failed image. */
	public <T extends View> void display(T container, final String uri) {
		// Any container that is not an ImageView fails this cast, whereas xUtils also shows
		// bitmaps on other views as their background.
		final ImageView view = (ImageView) container;
		if (loadingImage != 0) {
			view.setImageResource(loadingImage);
		}
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in;
					if (uri.startsWith("http:") || uri.startsWith("https:")) {
						HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
						conn.setConnectTimeout(15000);
						conn.setReadTimeout(15000);
						in = conn.getInputStream();
					} else {
						in = new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri);
					}
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = bitmapConfig;
					bitmap = BitmapFactory.decodeStream(in, null, options);
					in.close();
				} catch (Exception e) {
				}
				final Bitmap result = bitmap;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							view.setImageBitmap(result);
						} else if (loadFailedImage != 0) {
							view.setImageResource(loadFailedImage);
						}
					}
				});
			}
		}.start();
	}
}
