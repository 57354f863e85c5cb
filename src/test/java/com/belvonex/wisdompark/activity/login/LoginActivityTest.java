/*
 * Tests the login screen against ParkServer through logIn(), which starts a fresh LoginActivity,
 * fills both fields, sets the remember box and taps login. The cases cover a successful login that
 * stores token and account and refills the fields next time, and a wrong password or empty field
 * that stays put. They also cover the progress dialog belonging to the login screen after
 * ForgetActivity was used, and the double-back exit.
 */
package com.belvonex.wisdompark.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.MainActivity;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.utils.app.ParkApplication;

import app.util.ProgressDialogHelper;

public class LoginActivityTest extends ParkTestCase {

	private static LoginActivity logIn(String phone, String password, boolean remember) {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.et_username, phone);
		type(login, R.id.et_password, password);
		((CheckBox) login.findViewById(R.id.cb_isRememberPwd)).setChecked(remember);
		tap(login, R.id.tv_login);
		return login;
	}

	@Test
	public void logsInAndRemembersTheLogin() {
		ParkServer.User user = server.addUser(newPhone(), "123456");
		LoginActivity login = logIn(user.phoneNumber, "123456", true);
		waitFor(login::isFinishing);
		assertEquals("登录成功", toast());
		assertEquals(MainActivity.class.getName(), next(login));
		// The app now returns the token the server issued, and the cached account carries the
		// server's account id.
		assertEquals(user.token, ParkApplication.getInstance().getAuthToken(login));
		assertEquals(user.accountId, ParkApplication.getInstance().getAccountUser().getAccountId());

		// A second screen opens with phone and password filled in because remember was checked
		// above.
		LoginActivity again = start(LoginActivity.class);
		assertEquals(user.phoneNumber, ((TextView) again.findViewById(R.id.et_username)).getText().toString());
		assertEquals("123456", ((TextView) again.findViewById(R.id.et_password)).getText().toString());
	}

	@Test
	public void wrongPasswordOrEmptyFieldStaysOnLogin() {
		ParkServer.User user = server.addUser(newPhone(), "123456");
		LoginActivity login = logIn(user.phoneNumber, "654321", false);
		waitForToast("用户名或密码错误");
		// A failed login sets no token on the server user and starts no further screen.
		assertNull(user.token);
		assertNull(next(login));

		logIn(user.phoneNumber, "", false);
		assertEquals("用户名或密码不能为空", toast());
	}

	@Test
	public void showsItsOwnProgressAfterTheForgetScreenClosed() {
		ParkServer.User user = server.addUser(newPhone(), "123456");
		LoginActivity login;
		ProgressDialogHelper.progressDialog = null; // none left by an earlier test
		// The block holds the server's monitor, so server code synchronizing on it waits until the
		// block ends. Meanwhile the latest dialog is checked to belong to the login screen, not
		// the finished forget screen.
		synchronized (server) {
			ForgetActivity forget = start(ForgetActivity.class);
			type(forget, R.id.forget_et_phone, user.phoneNumber);
			tap(forget, R.id.forget_tv_getCode);
			forget.finish();
			login = logIn(user.phoneNumber, "123456", false);
			// The dialog's context wraps the activity; unwrapping it must give this login
			// instance.
			assertSame(login, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
		}
		waitFor(login::isFinishing);
	}

	@Test
	public void twoBackPressesLeave() {
		LoginActivity login = start(LoginActivity.class);
		// Keys other than back are not consumed.
		assertFalse(login.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", toast());
		// After 1.1 s of looper time the next back press counts as a first press again, so it
		// starts nothing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertNull(next(login));

		// The third press follows the second at once and exits. The installed manager makes
		// System.exit throw instead of stopping the JVM. checkPermission is empty so setting and
		// removing the manager is allowed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			assertThrows(SecurityException.class, () -> login.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		} finally {
			System.setSecurityManager(null);
		}
		// Before the exit call, the screen started the home launcher intent.
		Intent home = shadowOf(login).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
