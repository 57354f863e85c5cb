/*
 * Covers the pay-password screen in both of its modes, chosen by whether the cached account user
 * already has a pay password. Without one, the screen reads as setting a password and hides the
 * SMS-code block. With one, it reads as changing the password and requires a code. In both modes
 * the new password must pass the simplicity check and match its confirmation before anything
 * reaches the server.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.me.MeTestCase;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.utils.app.ParkApplication;

public class ForgetPayPassWordActivityTest extends MeTestCase {

	@Test
	public void setsFirstPayPasswordWithoutCode() {
		ParkServer.User user = profile();
		ForgetPayPassWordActivity screen = start(ForgetPayPassWordActivity.class);
		assertEquals("设置支付密码", screen.titleView.getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.payForget_ll_coreLayout).getVisibility());
		tap(screen, R.id.payForget_tv_ok);
		assertEquals("请输入新的支付密码", toast());
		pin(screen, R.id.payForget_et_pass, "123456");
		tap(screen, R.id.payForget_tv_ok);
		// A run of six digits counts as too simple and is refused before the server is called.
		assertEquals("您的支付密码过于简单,请重试", toast());
		assertNull(user.payPassword);
		pin(screen, R.id.payForget_et_pass, "975310");
		tap(screen, R.id.payForget_tv_ok);
		assertEquals("两次输入的支付密码不一致", toast());
		assertNull(user.payPassword);
		// Keys the screen does not handle are passed on: onKeyDown returns false for volume up.
		assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		pin(screen, R.id.payForget_et_checkPass, "975310");
		tap(screen, R.id.payForget_tv_ok);
		waitFor(screen::isFinishing);
		assertEquals("设置新支付密码成功", toast());
		assertEquals("975310", user.payPassword);
		// Success also refreshes the cached account user, whose flag turns to "1" once that
		// refresh lands.
		waitFor(() -> "1".equals(ParkApplication.getInstance().getAccountUser().getIsPayPassword()));
	}

	@Test
	public void resetsPayPasswordBySmsCode() {
		ParkServer.User user = profile();
		user.setPayPassword("246810");
		// Caching the user with its pay password is what switches the screen into change mode.
		cache(user);
		ForgetPayPassWordActivity screen = start(ForgetPayPassWordActivity.class);
		assertEquals("修改支付密码", screen.titleView.getText().toString());
		pin(screen, R.id.payForget_et_pass, "975310");
		pin(screen, R.id.payForget_et_checkPass, "975310");
		tap(screen, R.id.payForget_tv_ok);
		assertEquals("请输入验证码", toast());
		tap(screen, R.id.payForget_tv_getRegNum);
		waitForToast("验证码已发送");
		type(screen, R.id.payForget_et_regNum, server.code(user.phoneNumber));
		tap(screen, R.id.payForget_tv_ok);
		waitFor(screen::isFinishing);
		assertEquals("975310", user.payPassword);
	}
}
