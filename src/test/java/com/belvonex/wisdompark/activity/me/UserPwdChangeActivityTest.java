/*
 * Changes the login password through an SMS code. The screen refuses to request a code until the
 * old password is filled, then submits the old password, new password and code together.
 * Afterwards it finishes, routes to login and leaves the new password on the server user.
 */
package com.belvonex.wisdompark.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.login.LoginActivity;
import com.belvonex.wisdompark.server.ParkServer;

public class UserPwdChangeActivityTest extends MeTestCase {

	@Test
	public void changesLoginPasswordBySmsCode() {
		ParkServer.User user = profile();
		UserInfoActivity info = start(UserInfoActivity.class);
		tap(info, R.id.userInfo_ll_changePwd);
		assertEquals(UserPwdChangeActivity.class.getName(), next(info));
		UserPwdChangeActivity change = start(UserPwdChangeActivity.class);
		tap(change, R.id.userChange_pass_bt_getCode);
		// The old password is checked for being filled before any code is requested.
		assertEquals("旧密码不能为空", toast());
		type(change, R.id.userChange_pass_oldPass, "123456");
		type(change, R.id.userChange_pass_newPass, "888888");
		tap(change, R.id.userChange_pass_bt_getCode);
		waitForToast("验证码已发送");
		type(change, R.id.userChange_pass_et_code, server.code(user.phoneNumber));
		tap(change, R.id.userChange_pass_bt_ok);
		waitFor(change::isFinishing);
		assertEquals("修改成功!请重新登录", toast());
		assertEquals(LoginActivity.class.getName(), next(change));
		assertEquals("888888", user.password);
	}
}
