/*
 * Tests the recharge hub screen. It loads the balance and the bank cards and records the account
 * number in the static balanceAccountNo. It expands one section at a time and sends the
 * insufficient-balance link to one of two recharge screens, chosen by whether a bank card is
 * bound.
 */
package com.belvonex.wisdompark.activity.account;

import static com.belvonex.wisdompark.activity.account.OnlineAccountRechangeActivityTest.addBankCard;
import static org.junit.Assert.assertEquals;

import android.view.View;

import java.math.BigDecimal;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class AccountRechargeActivityTest extends ParkTestCase {

	private static int shown(AccountRechargeActivity activity, int id) {
		// Returns the visibility constant of the view with that id, for comparing with
		// View.VISIBLE or View.GONE.
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void showsBalanceTogglesSectionsAndGoesToRecharge() {
		ParkServer.User user = signIn("123456");
		user.balance = new BigDecimal("8.5");
		AccountRechargeActivity activity = start(AccountRechargeActivity.class);
		waitFor(() -> text(activity, R.id.tv_balance_account).equals("在线账户余额:￥8.50元"));
		// balanceAccountNo is static, so its value outlives this activity. It must equal the
		// signed-in user's accountId.
		assertEquals(user.accountId, AccountRechargeActivity.balanceAccountNo);

		tap(activity, R.id.ll_recharge_ic);
		assertEquals(View.VISIBLE, shown(activity, R.id.fl_recharge_ic_gone));
		tap(activity, R.id.ll_recharge_friend);
		assertEquals(View.VISIBLE, shown(activity, R.id.fl_recharge_friend_gone));
		// Expanding the friend section collapses the IC section, so only one section is open at a
		// time.
		assertEquals(View.GONE, shown(activity, R.id.fl_recharge_ic_gone));

		tap(activity, R.id.tv_balance_insufficient);
		// With no bank card the link opens OnlineRechargeActivity. The next test shows that one
		// bound card switches it to OnlineAccountRechangeActivity.
		assertEquals(OnlineRechargeActivity.class.getName(), next(activity));
	}

	@Test
	public void withBankCardsGoesToAccountRecharge() {
		ParkServer.User user = signIn("123456");
		addBankCard(user, "B" + user.id);
		AccountRechargeActivity activity = start(AccountRechargeActivity.class);
		waitFor(() -> activity.bankCards.size() == 1);
		tap(activity, R.id.tv_balance_insufficient);
		assertEquals(OnlineAccountRechangeActivity.class.getName(), next(activity));
	}
}
