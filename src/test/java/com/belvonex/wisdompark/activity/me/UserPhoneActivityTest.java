/*
 * Walks the phone-change flow across two screens: the first proves the old number with an SMS
 * code, and the second binds a new number with its own code and then sends the user to login. The
 * codes come from the test server. The final checks show the same server user is now keyed by the
 * new number and the old key is gone. A second test checks that the lost-phone screen places a
 * call intent.
 */
package com.belvonex.wisdompark.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.login.LoginActivity;
import com.belvonex.wisdompark.server.ParkServer;

public class UserPhoneActivityTest extends MeTestCase {

	@Test
	public void verifiesOldPhoneThenBindsNewOne() {
		ParkServer.User user = profile();
		String old = user.phoneNumber;
		UserPhoneActivity verify = start(UserPhoneActivity.class);
		assertEquals(old.substring(0, 3) + "****" + old.substring(7), text(verify, R.id.userPhone_tv_phone));
		tap(verify, R.id.userPhone_ll_next);
		// Next is tapped before any code has been requested, so the empty-code message comes
		// first.
		assertEquals("验证码不能为空", toast());
		tap(verify, R.id.userPhone_tv_yanzm);
		waitForToast("验证码已发送");
		type(verify, R.id.userPhone_edt_shoudyz, "x");
		tap(verify, R.id.userPhone_ll_next);
		assertEquals("验证码不正确!", toast());
		// Only the code the server issued for the old number is accepted.
		type(verify, R.id.userPhone_edt_shoudyz, server.code(old));
		tap(verify, R.id.userPhone_ll_next);
		assertEquals(UserSetNewPhoneActivity.class.getName(), next(verify));

		String phone = newPhone();
		UserSetNewPhoneActivity bind = start(UserSetNewPhoneActivity.class);
		// Asking for a code with no number typed is refused before any request goes out.
		tap(bind, R.id.newPhone_bt_core);
		assertEquals("请输入要绑定的手机号！", toast());
		type(bind, R.id.newPhone_edt_newPhone, phone);
		tap(bind, R.id.newPhone_bt_core);
		waitForToast("验证码已发送");
		type(bind, R.id.newPhone_edt_core, server.code(phone));
		tap(bind, R.id.newPhone_bt_sure);
		waitFor(bind::isFinishing);
		assertEquals("修改成功!", toast());
		assertEquals(LoginActivity.class.getName(), next(bind));
		// The same object, not a copy: the server moved the existing user to the new key.
		assertSame(user, server.user(phone));
		assertNull(server.user(old));
	}

	@Test
	public void lostPhoneCallsSupport() {
		profile();
		UserPhoneActivity verify = start(UserPhoneActivity.class);
		tap(verify, R.id.userPhone_tv_tongz);
		assertEquals(UserPhoneLoseActivity.class.getName(), next(verify));
		UserPhoneLoseActivity lose = start(UserPhoneLoseActivity.class);
		tap(lose, R.id.userPhone_ll_lose);
		Intent call = shadowOf(lose).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call goes straight out with ACTION_CALL, not through a dialer with the number filled
		// in.
		assertEquals("tel:0000-0000000", call.getDataString());
	}
}
