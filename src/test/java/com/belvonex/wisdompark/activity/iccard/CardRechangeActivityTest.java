/*
 * Checks that the recharge screen, opened with a card extra, shows the balance to two decimals.
 * After an amount is typed, it starts CardRechangePayActivity with card number, balance, amount
 * and recharge type as string extras.
 */
package com.belvonex.wisdompark.activity.iccard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;

public class CardRechangeActivityTest extends ParkTestCase {

	@Test
	public void goesOnToPayForTheGivenCard() {
		signIn("123456");
		ICCardConnectCardInfo card = new ICCardConnectCardInfo();
		card.setCardNumber("88400001");
		card.setCardBalance("12.5");
		CardRechangeActivity activity = start(CardRechangeActivity.class, new Intent().putExtra("card", card));
		assertEquals("12.50元", text(activity, R.id.cardRecharge_tv_card_balance));
		type(activity, R.id.cardRecharge_et_recharge_money, "20");
		tap(activity, R.id.cardRecharge_btn_next);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(CardRechangePayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("88400001", pay.getStringExtra("cardNumber"));
		// The extras carry formatted text: balance 12.5 arrives as "12.50" and the typed 20 as
		// "20.0".
		assertEquals("12.50", pay.getStringExtra("cardBalance"));
		assertEquals("20.0", pay.getStringExtra("money"));
		// Type "1" is the same value the own-card tab of ICCardRechangeActivity sends.
		assertEquals("1", pay.getStringExtra("rechargeType"));
	}
}
