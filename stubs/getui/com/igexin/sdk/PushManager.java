// Stand-in for Getui's PushManager: no push service here; the client id is made once per install and kept.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	/**
	 * Empty in this stub, while Getui's initialize starts its push service, so no push arrives
	 * here.
	 */
	public void initialize(Context context) {
	}

	/** This install's client id, made on first use and kept in SharedPreferences. */
	public String getClientid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("getui_stub", Context.MODE_PRIVATE);
		String id = prefs.getString("clientid", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("clientid", id).commit();
		}
		return id;
	}
}
