/*
 * Tests the online-account screen: the balance label, a ViewPager of record pages filled by paged
 * requests, and pull-up loading of more rows. It also covers tab switching, refreshing the balance
 * by tapping it, and behaviour when a page request fails. The static helpers pages, page and
 * pullUp read the pages through their adapters and simulate the pull gesture. The other
 * record-screen tests in this package reuse them.
 */
package com.belvonex.wisdompark.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.ab.view.pullview.AbPullToRefreshView;
import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class AccountOnlineActivityTest extends ParkTestCase {

	/** The record pages the pager holds now, each as its rows' amounts. */
	static List<List<String>> pages(ViewPager pager) {
		List<List<String>> pages = new ArrayList<>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListView list = (ListView) pager.getChildAt(i).findViewById(R.id.lv_baseRecordPager);
			List<String> rows = new ArrayList<>();
			for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getCount(); row++) {
				View item = list.getAdapter().getView(row, null, list);
				rows.add(((TextView) item.findViewById(R.id.item_baseRecord_tv_money)).getText().toString());
			}
			pages.add(rows);
		}
		return pages;
	}

	/** The page whose first row shows that amount. */
	static View page(ViewPager pager, String firstRow) {
		// Only the first row is compared, so the first matching page wins and an empty page never
		// matches. When nothing matches, the failure message lists every page's amounts.
		List<List<String>> pages = pages(pager);
		for (int i = 0; i < pages.size(); i++) {
			if (!pages.get(i).isEmpty() && pages.get(i).get(0).equals(firstRow)) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page starting with " + firstRow + ": " + pages);
	}

	/** Pulls the page's list up past its end. */
	static void pullUp(View page) {
		AbPullToRefreshView pull = (AbPullToRefreshView) page.findViewById(R.id.pullToRefresh_baseRecordPager);
		// A down event at y 500 and an up event at y 0 at the same instant make a 500-pixel upward
		// drag. The tests rely on this to load the next page of records.
		long t = SystemClock.uptimeMillis();
		pull.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
		pull.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void showsBalanceAndRecordsByTabAndPage() {
		ParkServer.User user = signIn("123456");
		synchronized (server) {
			user.balance = new BigDecimal("50");
			// 30 top-ups plus one payment give 31 trades. The first load is expected to show 30
			// rows, so the all-records page needs exactly one more load.
			for (int i = 0; i < 30; i++) {
				user.trades.add(new ParkServer.Trade("10001", BigDecimal.ONE, "充值"));
			}
			// Index 0 makes the payment the first row, so the all-records page can be found by
			// page(pager, "-20.00").
			user.trades.add(0, new ParkServer.Trade("10002", new BigDecimal("20"), "订单支付"));
		}
		ActivityController<AccountOnlineActivity> controller = Robolectric.buildActivity(AccountOnlineActivity.class).setup();
		AccountOnlineActivity activity = controller.get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.linePruse_vp);
		// Two pages of 30 rows each are expected on the first load: the all-records page capped at
		// 30 of its 31 trades, and another page filled with the 30 top-ups.
		waitFor(() -> text(activity, R.id.linePruse_money).equals("可用余额:￥50.00元") && pages(pager).size() == 2
				&& pages(pager).get(0).size() == 30 && pages(pager).get(1).size() == 30);
		View all = page(pager, "-20.00");
		pullUp(all);
		// One pull loads the 31st row.
		waitFor(() -> ((ListView) all.findViewById(R.id.lv_baseRecordPager)).getAdapter().getCount() == 31);
		pullUp(all);
		// A second pull finds nothing more and shows the no-more-data toast.
		waitForToast("暂无更多数据!");

		tap(activity, R.id.pruse_headview3);
		waitFor(() -> pages(pager).contains(List.of("-20.00")));

		controller.pause().resume();
		// After pause and resume, the pager adapter is expected to hold 3 pages.
		assertEquals(3, pager.getAdapter().getCount());

		user.balance = new BigDecimal("80");
		tap(activity, R.id.linePruse_rl_moneyLayout);
		// The balance is raised on the server, then the tap is expected to fetch it again. Idling
		// for one second runs main-looper work posted up to that far ahead.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		waitFor(() -> text(activity, R.id.linePruse_money).equals("可用余额:￥80.00元"));

		tap(activity, R.id.linePruse_rechange);
		assertEquals(OnlineAccountRechangeActivity.class.getName(), next(activity));
	}

	@Test
	public void recycledRowShowsItsOwnAmount() {
		ParkServer.User user = signIn("123456");
		synchronized (server) {
			user.trades.add(new ParkServer.Trade("10002", new BigDecimal("20"), "订单支付"));
			user.trades.add(new ParkServer.Trade("20001", BigDecimal.ONE, "其他"));
		}
		AccountOnlineActivity activity = start(AccountOnlineActivity.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.linePruse_vp);
		waitFor(() -> pages(pager).stream().anyMatch(rows -> rows.size() == 2));
		ListView list = (ListView) page(pager, "-20.00").findViewById(R.id.lv_baseRecordPager);
		// Row 0 is created fresh and then passed as convertView for row 1. The reused view must
		// show row 1's "1.00", which has no sign, rather than keep "-20.00".
		View row = list.getAdapter().getView(0, null, list);
		list.getAdapter().getView(1, row, list);
		assertEquals("1.00", ((TextView) row.findViewById(R.id.item_baseRecord_tv_money)).getText().toString());
	}

	@Test
	public void failedPageKeepsTheListShown() {
		ParkServer.User user = signIn("123456");
		synchronized (server) {
			user.trades.add(new ParkServer.Trade("10001", BigDecimal.TEN, "充值"));
		}
		AccountOnlineActivity activity = start(AccountOnlineActivity.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.linePruse_vp);
		waitFor(() -> pages(pager).contains(List.of("+10.00")));
		View all = page(pager, "+10.00");
		synchronized (server) {
			// Dropping the user's token from the server makes the next page request fail.
			server.tokens.remove(user.token);
		}
		pullUp(all);
		// Waits 1.5 s of wall-clock time for the failed reply. After it, the existing list must
		// stay visible and the no-data layout must not be shown.
		long replied = System.currentTimeMillis() + 1500;
		waitFor(() -> System.currentTimeMillis() > replied);
		assertEquals(View.VISIBLE, all.findViewById(R.id.lv_baseRecordPager).getVisibility());
		assertTrue(all.findViewById(R.id.ll_baseRecordPager_noDataLayout).getVisibility() != View.VISIBLE);
	}
}
