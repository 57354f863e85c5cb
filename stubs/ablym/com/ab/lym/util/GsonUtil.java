// Stand-in for com.ab.lym's GsonUtil: shared Gson instances.
package com.ab.lym.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {
	private static final Gson gson = new Gson();

	public static Gson getGson() {
		return gson;
	}

	public static Gson getInstance() {
		return gson;
	}

	/** A Gson reading and writing dates in the given pattern. */
	public static Gson getDateFormatGson(String pattern) {
		return new GsonBuilder().setDateFormat(pattern).create();
	}
}
