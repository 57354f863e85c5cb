// Stand-in for xUtils 2's HttpRequest: only its HttpMethod enum.
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		/**
		 * Only POST here; xUtils's HttpMethod also has GET, PUT, DELETE and others.
		 */
		POST
	}
}
