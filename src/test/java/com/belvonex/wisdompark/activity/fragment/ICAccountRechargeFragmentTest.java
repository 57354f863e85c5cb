/*
 * Tests recharging the user's own card from the account. payer and hub are shared with
 * FriendAccountRechargeFragmentTest. payer sets the balance and pay password on the server user.
 * hub waits until the recharge screen has loaded that balance into its static field before any
 * form is used. The card starts at 5 and 30 is moved onto it, so the account goes from 100 to 70
 * and the card reaches 35.00. A confirm without the password is refused first.
 */
package com.belvonex.wisdompark.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.account.AccountRechargeActivity;
import com.belvonex.wisdompark.server.ParkServer;

public class ICAccountRechargeFragmentTest extends ParkTestCase {

	/** A signed-in user with pay password 135790 and 100 yuan. */
	static ParkServer.User payer() {
		ParkServer.User user = signIn("123456");
		user.setPayPassword("135790");
		user.balance = new BigDecimal("100");
		return user;
	}

	/** The card-recharge hub once the payer's balance is in. */
	static AccountRechargeActivity hub() {
		AccountRechargeActivity hub = start(AccountRechargeActivity.class);
		// Compares the static balanceValue with the two-decimal string of 100.
		waitFor(() -> "100.00".equals(AccountRechargeActivity.balanceValue));
		return hub;
	}

	@Test
	public void topsUpOwnCardFromTheAccount() {
		ParkServer.IcCard card = addCard(payer(), "88900001", "5");
		AccountRechargeActivity hub = hub();
		tap(hub, R.id.ll_recharge_ic);
		// Waits for the card number to be filled in from the loaded card data.
		waitFor(() -> "88900001".equals(text(hub, R.id.et_recharge_ic_cardNum)));
		type(hub, R.id.et_recharge_ic_money, "30");
		tap(hub, R.id.tv_recharge_ic_ok);
		tap(hub, R.id.tv_recharge_pass_ok);
		assertEquals("请填写支付密码！", toast());
		type(hub, R.id.et_transaction_pass_pwd, "135790");
		tap(hub, R.id.tv_recharge_pass_ok);
		waitForToast("充值成功!");
		assertTrue(hub.getFragmentManager().findFragmentById(R.id.fl_recharge_ic_gone) instanceof AccountRechargeOverFragment);
		waitFor(() -> "￥在线账户余额：70.00元".equals(text(hub, R.id.tv_balance_account)));
		assertEquals("35.00", ParkServer.money(card.cardBalance));
	}
}
