/*
 * Checks where SplashActivity sends the user once its delay has passed: to LoginActivity with no
 * stored token, and to MainActivity after signIn has saved one.
 */
package com.belvonex.wisdompark.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.activity.login.LoginActivity;

public class SplashActivityTest extends ParkTestCase {

	private static String landing() {
		SplashActivity splash = start(SplashActivity.class);
		// Runs 4.1 s of virtual time, past the splash delay, then returns the started activity's
		// class name.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
		return next(splash);
	}

	@Test
	public void withoutTokenLandsOnLogin() {
		assertEquals(LoginActivity.class.getName(), landing());
	}

	@Test
	public void withStoredTokenLandsOnMain() {
		signIn("123456");
		assertEquals(MainActivity.class.getName(), landing());
	}
}
