// Stand-in for xUtils 2's HttpUtils: a UTF-8 form POST over HttpURLConnection, answered on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	private int connectTimeout = 15000;
	private int readTimeout = 15000;

	public HttpUtils configTimeout(int timeout) {
		connectTimeout = timeout;
		return this;
	}

	public HttpUtils configSoTimeout(int timeout) {
		readTimeout = timeout;
		return this;
	}

	/**
	 * Sends the params off the main thread; the callback gets the body, or the error's message when
	 * the server can't be reached or answers an HTTP error.
	 */
	public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<String> callBack) {
		// Only onSuccess or onFailure is ever called, whereas xUtils also calls onStart and
		// onLoading, and its send returns an HttpHandler for cancelling.
		new Thread() {
			@Override
			public void run() {
				String body = null;
				String msg = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(connectTimeout);
					conn.setReadTimeout(readTimeout);
					conn.setRequestMethod(method.name());
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write(params.getBody().getBytes("UTF-8"));
					out.close();
					int code = conn.getResponseCode();
					if (code >= 400) {
						// The HttpException made below carries only this message, whereas xUtils'
						// also carries the status code.
						msg = code + " " + conn.getResponseMessage();
					} else {
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						byte[] buf = new byte[4096];
						for (int n; (n = in.read(buf)) > 0;) {
							bytes.write(buf, 0, n);
						}
						in.close();
						body = bytes.toString("UTF-8");
					}
					conn.disconnect();
				} catch (Exception e) {
					msg = e.getMessage() != null ? e.getMessage() : e.toString();
				}
				final String result = body;
				final String error = msg;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (error == null) {
							callBack.onSuccess(new ResponseInfo<String>(result));
						} else {
							callBack.onFailure(new HttpException(error), error);
						}
					}
				});
			}
		}.start();
	}
}
