/*
 * Exercises the address book screen against the in-process server. Each test seeds type "1"
 * addresses for a signed-in user, then checks one of three things: paging, local search filtering,
 * or that picking a row returns the receiver's fields and finishes the screen. The package-level
 * helpers seed and rows are shared with the other address tests in this package.
 */
package com.belvonex.wisdompark.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.Address;
import com.belvonex.wisdompark.server.AddressArea;
import com.belvonex.wisdompark.server.ParkServer.User;

public class AddressBookActivityTest extends ParkTestCase {

	/**
	 * Every seeded address carries the hyphen-joined region "广东省-深圳市-宝安区"; the picking test relies
	 * on it splitting into the province, city and area extras.
	 */
	static void seed(User user, String name, String phone, String address) {
		AddressArea.add(server, user, Map.of("addressType", "1", "name", name, "phone", phone, "address", address,
				"addressArea", "广东省-深圳市-宝安区", "category", "默认", "categoryId", "1"));
	}

	static int rows(ListView list) {
		// Returns -1 while no adapter is set, so a wait for 0 rows cannot pass before the first
		// load has filled the list.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	@Test
	public void browsesPagesAndShowsNoData() {
		User user = signIn("123456");
		ActivityController<AddressBookActivity> c = Robolectric.buildActivity(AddressBookActivity.class).setup();
		AddressBookActivity a = c.get();
		// The empty state must show before seeding, so the first load is known to have ended with
		// zero rows and later seeds are not picked up by it.
		waitFor(() -> a.noDataLayout.getVisibility() == View.VISIBLE);
		// 31 rows against a first page of 30, as asserted below, gives one full page and a second
		// page holding one row.
		for (int i = 0; i < 31; i++) {
			seed(user, "收件人" + i, "13800138000", "科技路" + i + "号");
		}
		a.onHeaderRefresh(a.refreshView);
		waitFor(() -> rows(a.addressListView) == 30);
		assertEquals(View.GONE, a.noDataLayout.getVisibility());
		a.onFooterLoad(a.refreshView);
		waitFor(() -> rows(a.addressListView) == 31);
		// A third load finds nothing left, keeps all 31 rows and only shows the toast.
		a.onFooterLoad(a.refreshView);
		waitForToast("暂无更多数据!");
		assertEquals(31, rows(a.addressListView));
		// Resuming reloads from the first page, so the list drops back from 31 to 30 rows.
		c.pause().resume(); // back from 新增: page 1 again
		waitFor(() -> rows(a.addressListView) == 30);
	}

	@Test
	public void searchFiltersLoadedRowsAndClearingRestoresThem() {
		User user = signIn("123456");
		seed(user, "张三", "13800138000", "科技路1号");
		seed(user, "李四", "13900139000", "海滨路2号");
		AddressBookActivity a = start(AddressBookActivity.class);
		waitFor(() -> rows(a.addressListView) == 2);
		type(a, R.id.ed_search_edit, "海滨");
		a.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// Checked straight after the Enter key with no wait, so the filter works on rows already
		// loaded rather than asking the server.
		assertEquals(1, rows(a.addressListView));
		assertEquals("李四", ((Address) a.addressListView.getAdapter().getItem(0)).getName());
		// Emptying the field brings both rows back without another Enter key event.
		type(a, R.id.ed_search_edit, "");
		assertEquals(2, rows(a.addressListView));
	}

	@Test
	public void pickingARowReturnsTheReceiver() {
		User user = signIn("123456");
		seed(user, "张三", "13800138000", "科技路1号");
		AddressBookActivity a = start(AddressBookActivity.class);
		waitFor(() -> rows(a.addressListView) == 1);
		// The row is built straight from the adapter, so its click listener can be fired without
		// the list laying out children.
		View row = a.addressListView.getAdapter().getView(0, null, a.addressListView);
		row.findViewById(R.id.ll_book_sendinfo).performClick();
		assertEquals(1012, shadowOf(a).getResultCode());
		Intent data = shadowOf(a).getResultIntent();
		assertEquals("张三", data.getStringExtra("name"));
		assertEquals("科技路1号", data.getStringExtra("address"));
		assertEquals("广东省", data.getStringExtra("province"));
		assertEquals("深圳市", data.getStringExtra("city"));
		assertEquals("宝安区", data.getStringExtra("area"));
		assertTrue(a.isFinishing());
	}
}
