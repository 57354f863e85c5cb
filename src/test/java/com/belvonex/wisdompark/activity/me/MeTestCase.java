/*
 * Shared setup for the profile-screen tests. profile() signs in, sets the server user's name, sex
 * and birthday, then calls cache(). cache() copies the server user into the app's AccountUser by a
 * Gson round-trip. pin() types a pay pin into a PassInputEditext one digit at a time.
 */
package com.belvonex.wisdompark.activity.me;

import android.app.Activity;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.PassInputEditext;

/** Base of the profile tests: a signed-in user with a profile, and screen texts. */
public abstract class MeTestCase extends ParkTestCase {

	/** A signed-in user named 小明, male, born 1988/05/03, cached on the app as the login leaves it. */
	protected static ParkServer.User profile() {
		ParkServer.User user = signIn("123456");
		user.name = "小明";
		user.sex = "1";
		user.birthday = "1988/05/03";
		// Caching must come after the fields are set, because the cache is a JSON copy that later
		// server changes do not reach.
		cache(user);
		return user;
	}

	/** Caches the server's user on the app, as a reload of the basic data does. */
	protected static void cache(ParkServer.User user) {
		ParkApplication.getInstance().setAccountUser(ParkServer.GSON.fromJson(ParkServer.GSON.toJson(user), AccountUser.class));
	}

	/** Keys the pin into the PassInputEditext of that id as its pop-up keypad does. */
	protected static void pin(Activity activity, int id, String pin) {
		PassInputEditext box = (PassInputEditext) activity.findViewById(id);
		// Cleared first so digits from an earlier attempt are not kept.
		box.setText("");
		for (char c : pin.toCharArray()) {
			box.setEditText(String.valueOf(c));
		}
		box.setInputComplete();
	}

}
