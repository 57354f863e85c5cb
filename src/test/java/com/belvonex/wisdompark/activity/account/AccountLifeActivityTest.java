/*
 * Tests the monthly bill screen. It shows the current month's count and sum per category, and each
 * "last" tap moves one month back. "next" does nothing while the current month is shown. When a
 * month has no trades, the info layout is swapped for the no-bill view.
 */
package com.belvonex.wisdompark.activity.account;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class AccountLifeActivityTest extends ParkTestCase {

	@Test
	public void stepsMonthsBackButNotPastNow() {
		ParkServer.User user = signIn("123456");
		YearMonth now = YearMonth.now();
		ParkServer.Trade spent = new ParkServer.Trade("10002", new BigDecimal("20"), "订单支付");
		// tradeDate is the yyyyMM month followed by an eight-digit day-and-time part.
		// minusMonths(1) puts this trade in the previous month, while the top-up keeps its default
		// date and is expected in the current month.
		spent.tradeDate = now.minusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMM")) + "15120000";
		synchronized (server) {
			user.trades.add(new ParkServer.Trade("10001", new BigDecimal("50"), "充值"));
			user.trades.add(spent);
			// The same trade object is added twice, so last month is expected to show "2 笔"
			// totalling 2 × 20 = "40.00 元".
			user.trades.add(spent);
		}
		AccountLifeActivity activity = start(AccountLifeActivity.class);
		String title = now.format(DateTimeFormatter.ofPattern("yyyy年MM月"));
		waitFor(() -> text(activity, R.id.lifeList_main_reChange_num).equals("1 笔"));
		assertEquals("50.00 元", text(activity, R.id.lifeList_main_reChange_value));
		assertEquals("0 笔", text(activity, R.id.lifeList_main_onlineCost_num));
		assertEquals(title, text(activity, R.id.lifeList_main_now));

		// While the current month is shown, the next button leaves the title unchanged.
		tap(activity, R.id.lifeList_main_next);
		assertEquals(title, text(activity, R.id.lifeList_main_now));

		tap(activity, R.id.lifeList_main_last);
		waitFor(() -> text(activity, R.id.lifeList_main_onlineCost_num).equals("2 笔"));
		assertEquals("40.00 元", text(activity, R.id.lifeList_main_onlineCost_value));
		assertEquals("0 笔", text(activity, R.id.lifeList_main_reChange_num));

		// Two months back there are no trades, so the no-bill view appears and the info layout
		// goes.
		tap(activity, R.id.lifeList_main_last);
		waitFor(() -> activity.noBillView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.infoLayout.getVisibility());
	}
}
