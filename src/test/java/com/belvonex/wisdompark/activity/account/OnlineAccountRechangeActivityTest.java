/*
 * Tests recharging the online account. The amount is typed, OK opens a pay dialog, and its rows
 * choose a bound bank card charge, Alipay through PayPingppActivity, or another card through
 * OnlineRechargeActivity. addBankCard is shared with the other tests in this package.
 * openPayDialog sets the user field and must run before choose or resultTitle are used.
 */
package com.belvonex.wisdompark.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.pay.PayPingppActivity;
import com.belvonex.wisdompark.server.ParkServer;

public class OnlineAccountRechangeActivityTest extends ParkTestCase {
	private ParkServer.User user;

	/** A bound bank card of the user. */
	static ParkServer.BankCard addBankCard(ParkServer.User user, String bindId) {
		ParkServer.BankCard card = new ParkServer.BankCard();
		card.bindId = bindId;
		card.bankCode = "05";
		card.bankName = "招商银行";
		card.cardNo = "6225********1234";
		card.number = "6225880012341234";
		synchronized (server) {
			user.bankCards.add(card);
		}
		return card;
	}

	/** The screen with its balance and bank cards loaded, the amount typed and the pay dialog open. */
	private OnlineAccountRechangeActivity openPayDialog(String amount) {
		user = signIn("123456");
		addBankCard(user, "B" + user.id);
		OnlineAccountRechangeActivity activity = start(OnlineAccountRechangeActivity.class);
		// Waits until the bound card has loaded before typing, so the pay dialog opens with the
		// card already known.
		waitFor(() -> activity.bankCards.size() == 1);
		type(activity, R.id.onlineAccount_rechange_edt_money, amount);
		tap(activity, R.id.onlineAccount_rechange_bt_ok);
		return activity;
	}

	private static void choose(OnlineAccountRechangeActivity activity, int row) {
		// The row is clicked inside the pay dialog, and the main looper is idled so the work the
		// click posts runs before the test checks anything.
		activity.paySelectDialog.findViewById(row).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String resultTitle(OnlineAccountRechangeActivity activity) {
		return ((TextView) activity.paySuccessDialog.getContentView().findViewById(R.id.dialog_pay_success_tv_title)).getText().toString();
	}

	@Test
	public void missingAmountIsRefused() {
		user = signIn("123456");
		OnlineAccountRechangeActivity activity = start(OnlineAccountRechangeActivity.class);
		tap(activity, R.id.onlineAccount_rechange_bt_ok);
		// OK with an empty amount is refused with a toast before any pay dialog opens.
		assertEquals("请输入正确的金额", toast());
	}

	@Test
	public void boundCardRechargeCreditsTheAccountOnlyWhenPaid() {
		OnlineAccountRechangeActivity activity = openPayDialog("50");
		choose(activity, R.id.payOrder_ll_payByBank);
		// The first charge fails with the bank toast and leaves the balance at zero. Setting
		// payNextCharge then lets the next charge succeed.
		waitForToast("银行扣款未成功,请稍后再试");
		assertEquals(0, user.balance.signum());

		// The failed attempt leaves no open pay dialog, so OK is tapped again to reopen it.
		tap(activity, R.id.onlineAccount_rechange_bt_ok);
		server.payNextCharge = true;
		choose(activity, R.id.payOrder_ll_payByBank);
		waitForToast("充值成功");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("充值成功", resultTitle(activity));
		synchronized (server) {
			// BigDecimal.equals also compares scale, so this expects exactly 50.0, not 50 or
			// 50.00.
			assertEquals(new BigDecimal("50.0"), user.balance);
			// The newest trade sits at index 0 and has type "10001", the top-up type used
			// throughout these tests.
			assertEquals("10001", user.trades.get(0).tradeType);
		}
		activity.paySuccessDialog.getContentView().findViewById(R.id.dialog_pay_success_bt_ok).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void alipayHandsOffToPingppAndShowsItsResult() {
		OnlineAccountRechangeActivity activity = openPayDialog("50");
		choose(activity, R.id.payOrder_ll_payByAlipay);
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PayPingppActivity.class.getName(), intent.getComponent().getClassName());
		// The Alipay hand-off passes the account id as orderId, payType "1" and the amount as a
		// double price of 50.0.
		assertEquals(user.accountId, intent.getStringExtra("orderId"));
		assertEquals("1", intent.getStringExtra("payType"));
		assertEquals(50.0, intent.getDoubleExtra("price", 0), 0);
		// Replying to request 1000 with result 0 is expected to show the failure title.
		shadowOf(activity).receiveResult(intent, 1000, new Intent().putExtra("result", 0));
		assertEquals("充值失败", resultTitle(activity));
	}

	@Test
	public void otherCardOpensBankCardRecharge() {
		OnlineAccountRechangeActivity activity = openPayDialog("50");
		choose(activity, R.id.payOrder_ll_payByOther);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(OnlineRechargeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("type", 0));
		// A typed "50" reaches the next screen as "50.0", the string form of a double, together
		// with type 1.
		assertEquals("50.0", intent.getStringExtra("money"));
	}
}
