/*
 * Registers a new phone through the SMS code flow; the server stores the password, and the success
 * dialog leads to LoginActivity. A second registration with the same phone is refused and keeps
 * the first password. A separate case checks that the agreement link opens UserAgreement, whose
 * back button finishes it.
 */
package com.belvonex.wisdompark.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class RegistActivityTest extends ParkTestCase {

	@Test
	public void registersWithSmsCodeOnce() {
		String phone = newPhone();
		RegistActivity regist = start(RegistActivity.class);
		type(regist, R.id.regist_et_regName, phone);
		tap(regist, R.id.regist_tv_getRegNum);
		waitForToast("验证码已发送");
		type(regist, R.id.regist_et_regPassword, "123456");
		type(regist, R.id.regist_et_regNum, server.code(phone));
		tap(regist, R.id.regist_btn_regist);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("123456", server.user(phone).password);
		Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.tv_alert_go).performClick();
		assertEquals(LoginActivity.class.getName(), next(regist));
		assertTrue(regist.isFinishing());

		RegistActivity twice = start(RegistActivity.class);
		type(twice, R.id.regist_et_regName, phone);
		tap(twice, R.id.regist_tv_getRegNum);
		waitFor(() -> server.code(phone) != null);
		type(twice, R.id.regist_et_regPassword, "654321");
		type(twice, R.id.regist_et_regNum, server.code(phone));
		tap(twice, R.id.regist_btn_regist);
		// The duplicate is refused, so the stored password stays 123456 rather than the newly
		// typed 654321.
		waitForToast("该手机号已注册");
		assertEquals("123456", server.user(phone).password);
	}

	@Test
	public void opensTheUserAgreement() {
		RegistActivity regist = start(RegistActivity.class);
		tap(regist, R.id.regist_tv_agreement);
		assertEquals(UserAgreement.class.getName(), next(regist));
		// UserAgreement is started separately, since next() only reports which class the link
		// would start.
		UserAgreement agreement = start(UserAgreement.class);
		assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_top_title)).getText().toString());
		tap(agreement, R.id.ib_top);
		assertTrue(agreement.isFinishing());
	}
}
