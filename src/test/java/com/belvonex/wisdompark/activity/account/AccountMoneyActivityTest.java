/*
 * Tests the account money screen. It shows the online balance and the card balance and sums them
 * into totalMoney. It then chooses the recharge screen by whether the user has any bound bank
 * card.
 */
package com.belvonex.wisdompark.activity.account;

import static com.belvonex.wisdompark.activity.account.OnlineAccountRechangeActivityTest.addBankCard;
import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class AccountMoneyActivityTest extends ParkTestCase {

	@Test
	public void showsTotalsAndRechargesWithBoundCards() {
		ParkServer.User user = signIn("123456");
		user.balance = new BigDecimal("30");
		addCard(user, "84" + user.id, "70");
		addBankCard(user, "B" + user.id);
		AccountMoneyActivity activity = start(AccountMoneyActivity.class);
		// Waits on both the balance text and the loaded bank-card list, because the recharge
		// target checked below depends on the list.
		waitFor(() -> text(activity, R.id.accountMoney_online).equals("30.00元") && activity.bankCards.size() == 1);
		assertEquals("70.00元", text(activity, R.id.accountMoney_cardBalance));
		// 30 on the online account plus 70 on the card gives 100.
		assertEquals(100.0, activity.totalMoney, 0);
		tap(activity, R.id.accountMoney_rechange);
		assertEquals(OnlineAccountRechangeActivity.class.getName(), next(activity));
	}

	@Test
	public void withoutBankCardsRechargesByCardNumber() {
		signIn("123456");
		AccountMoneyActivity activity = start(AccountMoneyActivity.class);
		waitFor(() -> text(activity, R.id.accountMoney_online).equals("0.00元"));
		tap(activity, R.id.accountMoney_rechange);
		// With no bound bank card, recharge opens OnlineRechargeActivity, where a card number is
		// typed, instead of OnlineAccountRechangeActivity.
		assertEquals(OnlineRechargeActivity.class.getName(), next(activity));
	}
}
