/*
 * Drives the single-card balance screen against the in-process ParkServer. open signs a user in,
 * gives them one card with one top-up trade, converts that card through GSON into the
 * ICCardConnectCardInfo the screen takes as its "card" extra, and starts the activity. Each test
 * then reads the screen or goes through the manage popup and its confirm button. It checks both
 * the result dialog and the card's state on the server. The user and card fields are set only by
 * open, so every test must call it first.
 */
package com.belvonex.wisdompark.activity.account;

import static com.belvonex.wisdompark.activity.account.AccountOnlineActivityTest.pages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.iccard.CardRechangeActivity;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.server.ParkServer;

public class AccountCardBalanceActivityTest extends ParkTestCase {
	private ParkServer.User user;
	private ParkServer.IcCard card;

	/** The screen as the host starts it, with the card as /gainICCardsByPhone sends it. */
	private AccountCardBalanceActivity open(int status) {
		user = signIn("123456");
		// The card number is "83" followed by the user id, and the balance string "12.5" is what
		// the screen later shows as "12.50元".
		card = addCard(user, "83" + user.id, "12.5");
		card.status = status;
		// Server lists are changed only while holding the server monitor, as everywhere in these
		// tests, because the screen's requests read the same objects.
		synchronized (server) {
			card.trades.add(new ParkServer.Trade("10001", new BigDecimal("12.5"), "充值"));
		}
		// The JSON round trip gives the screen a separate bean with the field values the card list
		// request would send, not the server's own IcCard object.
		ICCardConnectCardInfo info = ParkServer.GSON.fromJson(ParkServer.GSON.toJson(card), ICCardConnectCardInfo.class);
		return start(AccountCardBalanceActivity.class, new Intent().putExtra("card", info));
	}

	/** Taps a row of the "管理" popup, then the left (confirm) button of the check dialog. */
	private static void manage(AccountCardBalanceActivity activity, int row) {
		activity.subtitleView.performClick();
		View rowView = activity.layoutDialog.findViewById(row);
		assertEquals(View.VISIBLE, rowView.getVisibility());
		rowView.performClick();
		// The confirm button is looked up only after the row click has brought up the check
		// dialog. Idling the main looper afterwards runs the work that click posted, so the
		// request goes out before the test starts waiting.
		activity.checkDialog.getContentView().findViewById(R.id.dialogCheck_tv_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String resultTitle(AccountCardBalanceActivity activity) {
		return ((TextView) activity.paySuccessDialog.getContentView().findViewById(R.id.dialog_pay_success_tv_title)).getText().toString();
	}

	@Test
	public void showsCardAndRecordsAndOpensRecharge() {
		AccountCardBalanceActivity activity = open(0);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.accountCardBalance_vp);
		// The single top-up of 12.5 is expected as one page holding exactly one row, shown signed
		// and with two decimals as "+12.50".
		waitFor(() -> pages(pager).contains(List.of("+12.50")));
		assertEquals(card.cardNumber, text(activity, R.id.accountCardBalance_tv_cardNo));
		assertEquals("12.50元", text(activity, R.id.accountCardBalance_tv_money));
		tap(activity, R.id.accountCardBalance_tv_gotoRecharge);
		assertEquals(CardRechangeActivity.class.getName(), next(activity));
	}

	@Test
	public void reportsLoss() {
		AccountCardBalanceActivity activity = open(0);
		manage(activity, R.id.popupModify_card_loss);
		waitFor(() -> activity.paySuccessDialog != null);
		assertEquals("挂失成功", resultTitle(activity));
		// After a loss report the server holds status 3, the same value open(3) uses in
		// liftsLossOfALostCard to get the lost-card screen. A successful report also closes the
		// screen.
		assertEquals(Integer.valueOf(3), card.status);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void liftsLossOfALostCard() {
		AccountCardBalanceActivity activity = open(3);
		assertEquals("挂失状态", text(activity, R.id.accountCardBalance_tv_cardState));
		// A card in the lost state hides the recharge entry entirely.
		assertEquals(View.GONE, activity.findViewById(R.id.accountCardBalance_tv_gotoRecharge).getVisibility());
		manage(activity, R.id.popupModify_card_noLoss);
		waitFor(() -> activity.paySuccessDialog != null);
		assertEquals("解除挂失成功", resultTitle(activity));
		// Lifting the loss puts the status back to 0, the value a normal card starts with in
		// open(0).
		assertEquals(Integer.valueOf(0), card.status);
	}

	@Test
	public void unbindsTheCard() {
		AccountCardBalanceActivity activity = open(0);
		manage(activity, R.id.popupModify_card_bundle);
		// Unbinding reports through a toast rather than the result dialog, and the card leaves the
		// user's list on the server.
		waitForToast("解绑成功");
		assertTrue(activity.isFinishing());
		synchronized (server) {
			assertTrue(user.icCards.isEmpty());
		}
	}
}
