/*
 * Walks the password reset: it requests an SMS code for a registered phone, types a new password
 * and the issued code, submits and waits for the alert dialog. The server's stored password then
 * changes, and the dialog's go button opens LoginActivity and finishes the reset screen.
 */
package com.belvonex.wisdompark.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class ForgetActivityTest extends ParkTestCase {

	@Test
	public void resetsPasswordBySmsCode() {
		ParkServer.User user = server.addUser(newPhone(), "123456");
		ForgetActivity forget = start(ForgetActivity.class);
		type(forget, R.id.forget_et_phone, user.phoneNumber);
		tap(forget, R.id.forget_tv_getCode);
		waitForToast("验证码已发送");
		type(forget, R.id.forget_et_newPass, "777777");
		// The code is read from the server after the send toast, since it exists only once the
		// request was handled.
		type(forget, R.id.forget_et_code, server.code(user.phoneNumber));
		tap(forget, R.id.forget_tv_forget);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("777777", user.password);
		Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("重设密码成功", ((TextView) dialog.findViewById(R.id.tv_alert_info)).getText().toString());
		dialog.findViewById(R.id.tv_alert_go).performClick();
		assertEquals(LoginActivity.class.getName(), next(forget));
		assertTrue(forget.isFinishing());
	}
}
