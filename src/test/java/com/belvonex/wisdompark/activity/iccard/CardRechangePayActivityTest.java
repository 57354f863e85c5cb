/*
 * Exercises the IC-card pay screen's three routes against ParkServer: online account balance with
 * a pay password, a bound bank card, and Alipay handed to PayPingppActivity. Each test builds the
 * same state through open() and picks a method through choose(). It then checks the result
 * dialog's title and the balances kept on the server user and card.
 */
package com.belvonex.wisdompark.activity.iccard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.pay.PayPingppActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.utils.app.ParkApplication;

public class CardRechangePayActivityTest extends ParkTestCase {
	/**
	 * Server-side records assigned by open(); the tests read their balances and trades after
	 * paying.
	 */
	ParkServer.User user;
	ParkServer.IcCard card;

	/** A signed-in user with 100 yuan, pay password 135790 and card 88500001, on the pay screen for 30 yuan. */
	private CardRechangePayActivity open() {
		user = signIn("x");
		user.setPayPassword("135790");
		// The app's cached AccountUser is a Gson copy taken here, after the pay password is set
		// but before the balance and bank card are added, so later changes to user do not reach
		// that copy.
		ParkApplication.getInstance().setAccountUser(ParkServer.GSON.fromJson(ParkServer.GSON.toJson(user), AccountUser.class));
		user.balance = new BigDecimal("100");
		card = addCard(user, "88500001", "10");
		ParkServer.BankCard bank = new ParkServer.BankCard();
		bank.bindId = "b1";
		bank.bankName = "招商银行";
		bank.cardNo = "6225****1234";
		user.bankCards.add(bank);
		CardRechangePayActivity activity = start(CardRechangePayActivity.class, new Intent()
				.putExtra("cardNumber", "88500001").putExtra("cardBalance", "10.00").putExtra("money", "30.0")
				.putExtra("rechargeType", "1").putExtra("phone", user.phoneNumber));
		// Bank cards load asynchronously; waiting for exactly one ensures the card added above is
		// present before any route is chosen.
		waitFor(() -> activity.bankCards.size() == 1);
		return activity;
	}

	/**
	 * Taps pay to open the selection dialog and clicks the given method. It then runs queued
	 * main-looper work, so the click's follow-up has happened when this returns.
	 */
	private static void choose(CardRechangePayActivity activity, int id) {
		tap(activity, R.id.cardRechargePay_btn_pay);
		activity.paySelectDialog.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String resultTitle(CardRechangePayActivity activity) {
		return ((TextView) activity.paySuccessDialog.getContentView().findViewById(R.id.dialog_pay_success_tv_title)).getText().toString();
	}

	@Test
	public void paysFromOnlineAccountWithPayPassword() {
		CardRechangePayActivity activity = open();
		choose(activity, R.id.payOrder_ll_payByOnline);
		// A wrong pin is refused with a toast and leaves the 100 balance untouched; the route can
		// then be chosen again.
		keyPin("111111");
		waitForToast("支付密码错误");
		assertEquals("100.00", ParkServer.money(user.balance));

		choose(activity, R.id.payOrder_ll_payByOnline);
		keyPin("135790");
		waitFor(() -> activity.paySuccessDialog != null);
		assertEquals("充值成功", resultTitle(activity));
		// The 30 moves from account to card: 100 becomes 70.00 and card 10 becomes 40.00.
		assertEquals("70.00", ParkServer.money(user.balance));
		assertEquals("40.00", ParkServer.money(card.cardBalance));
		assertEquals("30103", user.trades.get(0).tradeType);
		assertEquals("30.00", ParkServer.money(card.trades.get(0).tradeMoney));
		activity.paySuccessDialog.getContentView().findViewById(R.id.dialog_pay_success_bt_ok).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void paysByBoundBankCard() {
		CardRechangePayActivity activity = open();
		server.payNextCharge = true;
		choose(activity, R.id.payOrder_ll_payByBank);
		waitForToast("充值成功");
		// The result dialog shows after the toast, once delayed work runs; 1.1 s of looper time is
		// idled to let it appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals("充值成功", resultTitle(activity));
		assertEquals("40.00", ParkServer.money(card.cardBalance));
		// The bank route charges the card without touching the account balance of 100.
		assertEquals("100.00", ParkServer.money(user.balance));
	}

	@Test
	public void alipayHandsOverToPingpp() {
		CardRechangePayActivity activity = open();
		choose(activity, R.id.payOrder_ll_payByAlipay);
		ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(PayPingppActivity.class.getName(), pay.intent.getComponent().getClassName());
		// The order id handed to Pingpp is the card number.
		assertEquals("88500001", pay.intent.getStringExtra("orderId"));
		// Result extra 2, delivered as if from PayPingppActivity, makes the screen show the
		// cancelled title.
		shadowOf(activity).receiveResult(pay.intent, 1000, new Intent().putExtra("result", 2));
		assertEquals("充值取消", resultTitle(activity));
	}
}
