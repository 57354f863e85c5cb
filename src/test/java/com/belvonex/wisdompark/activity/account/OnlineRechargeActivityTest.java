/*
 * Tests OnlineRechargeActivity, whose "type" extra picks the target: 1 tops up the online account,
 * and 4 tops up the IC card named in "card". With no bound bank cards it shows a layout for typing
 * a card number. With bound cards it shows the chosen card and a popup listing the cards plus one
 * more row for typing a new number. open waits for the bank-card request to end before any step.
 */
package com.belvonex.wisdompark.activity.account;

import static com.belvonex.wisdompark.activity.account.OnlineAccountRechangeActivityTest.addBankCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

import app.util.ProgressDialogHelper;

public class OnlineRechargeActivityTest extends ParkTestCase {

	private static OnlineRechargeActivity open(Intent intent) {
		OnlineRechargeActivity activity = start(OnlineRechargeActivity.class, intent);
		waitFor(() -> ProgressDialogHelper.progressDialog == null); // the bank card list has come back
		return activity;
	}

	private static Intent wallet(String money) {
		// Builds the extras for an online-account top-up: type 1 and the amount as a string.
		return new Intent().putExtra("type", 1).putExtra("money", money);
	}

	@Test
	public void walletRechargeByTypedCardNumber() {
		ParkServer.User user = signIn("123456");
		OnlineRechargeActivity activity = open(wallet("50.0"));
		assertEquals(View.VISIBLE, activity.noBankCardLayout.getVisibility());
		// The "50.0" amount is shown as "50.00元".
		assertEquals("50.00元", text(activity, R.id.onlineChange_tv_money));
		type(activity, R.id.onlineChange_edt_bankNo, "123");
		tap(activity, R.id.onlineChange_bt_next);
		// A three-digit number is refused at once with a toast.
		assertEquals("请输入正确卡号", toast());

		type(activity, R.id.onlineChange_edt_bankNo, "6222020000000001");
		tap(activity, R.id.onlineChange_bt_next);
		waitForToast("银行扣款未成功,请稍后再试");
		server.payNextCharge = true;
		// The same number is sent again after the first charge failed, now with payNextCharge set
		// so this charge succeeds.
		tap(activity, R.id.onlineChange_bt_next);
		waitForToast("充值成功");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// After success and a second of idling the screen finishes, and the account holds 50.0.
		assertTrue(activity.isFinishing());
		synchronized (server) {
			assertEquals(new BigDecimal("50.0"), user.balance);
		}
	}

	@Test
	public void cardRechargeByBoundBankCard() {
		ParkServer.User user = signIn("123456");
		addBankCard(user, "B" + user.id);
		ParkServer.IcCard card = addCard(user, "88" + user.id, "10");
		// type 4 sends the 30 to the named card: its balance goes 10 + 30 = 40, its newest trade
		// is a top-up, and the online balance stays 0.
		OnlineRechargeActivity activity = open(new Intent().putExtra("type", 4).putExtra("money", "30").putExtra("card", card.cardNumber));
		assertEquals("招商银行", text(activity, R.id.onlineReChange_tv_bankName));
		// The bank-card popup is already showing after open, as the next test reads it without
		// tapping, so it is dismissed before OK is tapped.
		activity.bankCardPopup.dismiss();
		server.payNextCharge = true;
		tap(activity, R.id.onlineReChange_bt_ok);
		waitForToast("充值成功");
		synchronized (server) {
			assertEquals(new BigDecimal("40"), card.cardBalance);
			assertEquals("10001", card.trades.get(0).tradeType);
			assertEquals(0, user.balance.signum());
		}
	}

	@Test
	public void picksAnotherBoundCardOrTypesANewOne() {
		ParkServer.User user = signIn("123456");
		addBankCard(user, "B" + user.id);
		addBankCard(user, "C" + user.id).bankName = "中国银行";
		OnlineRechargeActivity activity = open(wallet("20"));
		ListView list = (ListView) activity.bankCardPopup.getContentView().findViewById(R.id.select_lv_popupWindow_bankCard);
		// Two bound cards plus the extra row for a new number give 3 entries.
		assertEquals(3, list.getAdapter().getCount());
		// Position 1 is the second card, so its bank name and its bindId "C" + id become the
		// current choice.
		list.performItemClick(null, 1, 0);
		assertEquals("中国银行", text(activity, R.id.onlineReChange_tv_bankName));
		assertEquals("C" + user.id, activity.bindId);

		tap(activity, R.id.onlineReChange_bt_selectOther);
		list = (ListView) activity.bankCardPopup.getContentView().findViewById(R.id.select_lv_popupWindow_bankCard);
		// Position 2 is the row after the cards. It switches to the typed-number layout and hides
		// the card selection layout.
		list.performItemClick(null, 2, 0);
		assertEquals(View.VISIBLE, activity.noBankCardLayout.getVisibility());
		assertEquals(View.GONE, activity.selectBankCardLayout.getVisibility());
	}

	@Test
	public void listsSupportedBanks() {
		signIn("123456");
		OnlineRechargeActivity activity = open(wallet("20"));
		tap(activity, R.id.onlineChange_ll_supportBank);
		assertEquals(OnlineRechangeSupportActivity.class.getName(), next(activity));
		// The support screen is started directly to count its bank rows: 16 in one layout and 15
		// in the other.
		OnlineRechangeSupportActivity support = start(OnlineRechangeSupportActivity.class);
		assertEquals(16, ((LinearLayout) support.findViewById(R.id.supportBank_creditBankLayout)).getChildCount());
		assertEquals(15, ((LinearLayout) support.findViewById(R.id.supportBank_subsistenceBankLayout)).getChildCount());
	}
}
