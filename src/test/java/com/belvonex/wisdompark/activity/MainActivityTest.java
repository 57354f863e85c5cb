/*
 * Covers MainActivity's bottom tabs and back key. Signed-in users switch between the park-service
 * and profile fragments in the same container. Without a stored token, the profile tab starts
 * LoginActivity instead. A single back press only shows a warning, and its exit flag clears after
 * one second of virtual time.
 */
package com.belvonex.wisdompark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.fragment.MySelfFragment;
import com.belvonex.wisdompark.activity.fragment.ParkServiceFragment2;
import com.belvonex.wisdompark.activity.login.LoginActivity;

public class MainActivityTest extends ParkTestCase {

	private static Object shown(MainActivity activity) {
		// Idles first so fragment transactions committed by the tap have run before the container
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getFragmentManager().findFragmentById(R.id.fl_contain);
	}

	@Test
	public void switchesTabsWhenSignedIn() {
		signIn("123456");
		MainActivity activity = start(MainActivity.class);
		assertTrue(shown(activity) instanceof ParkServiceFragment2);
		tap(activity, R.id.rb_myself);
		assertTrue(shown(activity) instanceof MySelfFragment);
		// No started activity means the profile tab opened in place rather than asking to log in.
		assertNull(next(activity));
		tap(activity, R.id.rb_packService);
		assertTrue(shown(activity) instanceof ParkServiceFragment2);
	}

	@Test
	public void profileTabAsksToLogInWithoutToken() {
		// No signIn here, so the app has no token and the profile tab must redirect.
		MainActivity activity = start(MainActivity.class);
		tap(activity, R.id.rb_myself);
		assertEquals(LoginActivity.class.getName(), next(activity));
	}

	@Test
	public void firstBackOnlyWarnsForOneSecond() {
		signIn("123456");
		MainActivity activity = start(MainActivity.class);
		// Called directly rather than through dispatch, so its return value shows the back key was
		// consumed.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序", toast());
		assertTrue(activity.isExit);
		// Advancing the virtual clock by one second runs the delayed work that clears isExit.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertFalse(activity.isExit);
		// The first press alone must leave the activity running.
		assertFalse(activity.isFinishing());
		// Keys other than back are not consumed here; volume up returns false.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}
}
