/*
 * Tests binding a park card by holder name and a number typed twice. Mismatched numbers are
 * refused at once. A wrong holder name is refused after the server answers. A correct bind
 * finishes the screen, gives the card a balance of 35.50 and stores the holder name on the user. A
 * new sign-in then finds the card already bound, and an unknown number is refused.
 */
package com.belvonex.wisdompark.activity.iccard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class CardConnectActivityTest extends ParkTestCase {

	private static CardConnectActivity bind(String name, String number, String again) {
		CardConnectActivity activity = start(CardConnectActivity.class);
		type(activity, R.id.cardConnect_et_userName, name);
		type(activity, R.id.cardConnect_et_cardNum, number);
		type(activity, R.id.cardConnect_et_checkCardNum, again);
		tap(activity, R.id.cardConnect_bt_bundle);
		return activity;
	}

	@Test
	public void bindsParkCardOfTheHolder() {
		ParkServer.User user = signIn("123456");
		bind("张三", "20150001", "20150010");
		// Read straight away with toast, unlike the later cases, which wait for their toast.
		assertEquals("两次输入卡号不相同", toast());
		bind("李四", "20150001", "20150001");
		waitForToast("姓名与持卡人不符");

		CardConnectActivity activity = bind("张三", "20150001", "20150001");
		// The screen finishes only on a successful bind, so waiting on isFinishing waits for the
		// server's answer.
		waitFor(activity::isFinishing);
		assertEquals("绑定成功", toast());
		assertEquals("35.50", ParkServer.money(user.icCards.get(0).cardBalance));
		assertEquals("张三", user.realName);

		// A new sign-in tries to bind the same card number.
		signIn("123456");
		bind("张三", "20150001", "20150001");
		waitForToast("该卡已被绑定");
		bind("张三", "20159999", "20159999");
		waitForToast("卡号不存在");
	}
}
