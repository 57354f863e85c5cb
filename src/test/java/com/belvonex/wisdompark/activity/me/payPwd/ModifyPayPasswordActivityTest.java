/*
 * Changes an existing pay password using the old one plus an SMS code. change() fills the whole
 * form the same way each time, so the two tests differ only in the old password typed and in
 * whether the server accepts the new one.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.me.MeTestCase;
import com.belvonex.wisdompark.server.ParkServer;

public class ModifyPayPasswordActivityTest extends MeTestCase {

	private static void change(ModifyPayPasswordActivity screen, ParkServer.User user, String old) {
		// Raw resource ids: the first requests the code and the second submits the form.
		tap(screen, 2131362110);
		waitForToast("获取验证码成功");
		pin(screen, R.id.payModify_et_oldPass, old);
		pin(screen, R.id.payModify_et_newPass, "135790");
		type(screen, R.id.pay_et_regNum, server.code(user.phoneNumber));
		tap(screen, 2131362111);
	}

	@Test
	public void changesPayPasswordWithOldOneAndSmsCode() {
		ParkServer.User user = profile();
		user.setPayPassword("246810");
		ModifyPayPasswordActivity screen = start(ModifyPayPasswordActivity.class);
		// The phone field is prefilled with the user's full, unmasked number.
		assertEquals(user.phoneNumber, text(screen, R.id.pay_et_transaction_phone));
		tap(screen, 2131362111);
		assertEquals("请输入原始交易密码！", toast());
		change(screen, user, "246810");
		waitFor(screen::isFinishing);
		assertEquals("修改成功", toast());
		assertEquals("135790", user.payPassword);
	}

	@Test
	public void wrongOldPayPasswordIsRefused() {
		ParkServer.User user = profile();
		user.setPayPassword("246810");
		ModifyPayPasswordActivity screen = start(ModifyPayPasswordActivity.class);
		change(screen, user, "111111");
		waitForToast("修改失败!\n原支付密码错误");
		// A wrong old password leaves the stored one untouched.
		assertEquals("246810", user.payPassword);
	}
}
