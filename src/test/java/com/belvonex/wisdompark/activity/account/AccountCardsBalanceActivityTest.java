/*
 * Tests the multi-card balance screen. It loads the signed-in user's cards, shows the first card's
 * number, balance and record pages, and switches cards through a spinner popup opened from the
 * subtitle. Its bottom button either recharges the shown card or, when there are no cards, opens
 * card linking. Record pages are read back with pages from AccountOnlineActivityTest, which builds
 * each row through the pager's adapters.
 */
package com.belvonex.wisdompark.activity.account;

import static com.belvonex.wisdompark.activity.account.AccountOnlineActivityTest.pages;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.iccard.CardConnectActivity;
import com.belvonex.wisdompark.activity.iccard.CardRechangeActivity;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.server.ParkServer;

public class AccountCardsBalanceActivityTest extends ParkTestCase {

	@Test
	public void showsChosenCardsRecordsAndOpensItsRecharge() {
		ParkServer.User user = signIn("123456");
		ParkServer.IcCard first = addCard(user, "81" + user.id, "10");
		ParkServer.IcCard second = addCard(user, "82" + user.id, "20");
		synchronized (server) {
			first.trades.add(new ParkServer.Trade("10001", BigDecimal.TEN, "充值"));
			// Inserting at index 0 puts the spending trade first, so the all-records page is
			// expected as ["-5.00","+10.00"]: spending is shown negative, top-ups positive.
			first.trades.add(0, new ParkServer.Trade("10002", new BigDecimal("5"), "食堂消费"));
			second.trades.add(new ParkServer.Trade("30103", new BigDecimal("20"), "账户转入"));
		}
		AccountCardsBalanceActivity activity = start(AccountCardsBalanceActivity.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.accountBalance_vp);
		// The first card must yield both a page with both rows and a page holding only the top-up;
		// waiting on both means every page has loaded.
		waitFor(() -> pages(pager).contains(List.of("-5.00", "+10.00")) && pages(pager).contains(List.of("+10.00")));
		assertEquals(first.cardNumber, text(activity, R.id.accountBalance_tv_cardNo));
		assertEquals("10.00元", text(activity, R.id.accountBalance_tv_money));
		// The third header tab is expected to add a page holding only the spending row "-5.00".
		tap(activity, R.id.balance_headview3);
		waitFor(() -> pages(pager).contains(List.of("-5.00")));

		activity.subtitleView.performClick();
		ListView spinner = (ListView) activity.cardSpinner.getContentView().findViewById(R.id.spinner_popup_listView);
		// Position 1 in the spinner list is the second card. The pager then reloads with that
		// card's single incoming transfer "+20.00", and the balance label follows to "20.00元".
		spinner.performItemClick(null, 1, 0);
		waitFor(() -> pages(pager).contains(List.of("+20.00")));
		assertEquals("20.00元", text(activity, R.id.accountBalance_tv_money));

		tap(activity, R.id.accountBalance_bt_toRecharge);
		// The recharge intent carries the chosen card as a serializable ICCardConnectCardInfo, so
		// its number must be the second card's, not the first one shown at start.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CardRechangeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(second.cardNumber, ((ICCardConnectCardInfo) intent.getSerializableExtra("card")).getCardNumber());
	}

	@Test
	public void withoutCardsOffersToLinkOne() {
		ParkServer.User user = signIn("123456");
		ParkServer.IcCard card = addCard(user, "81" + user.id, "10");
		// Built through a controller instead of start, so the test can pause and resume this same
		// instance later.
		ActivityController<AccountCardsBalanceActivity> controller = Robolectric.buildActivity(AccountCardsBalanceActivity.class).setup();
		AccountCardsBalanceActivity activity = controller.get();
		waitFor(() -> text(activity, R.id.accountBalance_tv_cardNo).equals(card.cardNumber));
		synchronized (server) {
			// Removing the card on the server has no effect until the screen reloads. pause then
			// resume triggers that reload, after which the button reads "添加" and the number label
			// shows "无卡".
			user.icCards.remove(card);
		}
		controller.pause().resume();
		waitFor(() -> text(activity, R.id.accountBalance_bt_toRecharge).equals("添加"));
		assertEquals("无卡", text(activity, R.id.accountBalance_tv_cardNo));
		activity.subtitleView.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// With no cards the subtitle opens no spinner and shows a toast instead, so the toast is
		// read only after idling the main looper.
		assertEquals("您当前未有绑定任何园趣卡", toast());
		tap(activity, R.id.accountBalance_bt_toRecharge);
		assertEquals(CardConnectActivity.class.getName(), next(activity));
	}
}
