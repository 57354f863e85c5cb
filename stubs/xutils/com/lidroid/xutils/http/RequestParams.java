// Stand-in for xUtils 2's RequestParams: body parameters kept as a UTF-8 form string.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RequestParams {
	private final StringBuilder body = new StringBuilder();

	public void addBodyParameter(String name, String value) {
		try {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(name, "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/** The x-www-form-urlencoded body. */
	public String getBody() {
		return body.toString();
	}
}
