/*
 * Creates the first pay password. An empty field is refused with nothing stored; a filled one is
 * saved on the server user together with the flag marking that a pay password exists.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.me.MeTestCase;
import com.belvonex.wisdompark.server.ParkServer;

public class AddPayPasswordTest extends MeTestCase {

	@Test
	public void createsThePayPassword() {
		ParkServer.User user = profile();
		AddPayPassword add = start(AddPayPassword.class);
		// The submit control is found by its raw resource id, and the same id is tapped again once
		// the field is filled.
		tap(add, 2131361856);
		assertEquals("交易密码不能为空！", toast());
		assertNull(user.payPassword);
		type(add, R.id.addPayPass_et_transaction_pwd, "246810");
		tap(add, 2131361856);
		waitFor(add::isFinishing);
		assertEquals("创建支付密码成功!", toast());
		assertEquals("246810", user.payPassword);
		assertEquals("1", user.isPayPassword);
	}
}
