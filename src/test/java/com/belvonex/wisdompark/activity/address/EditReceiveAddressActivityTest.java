/*
 * Drives the receiver-address edit screen the way a user reaches it: from the address book row's
 * edit icon. One test saves a changed name and region; the other deletes after a popup
 * confirmation. Both then read the server's stored addresses under its lock to confirm the change
 * landed.
 */
package com.belvonex.wisdompark.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.AddressArea;
import com.belvonex.wisdompark.server.ParkServer.User;

public class EditReceiveAddressActivityTest extends ParkTestCase {

	/**
	 * Kept after openFromBook returns, so the delete test can refresh the book once the edit
	 * screen has finished.
	 */
	private AddressBookActivity book;

	/** Opens the edit screen from the book row's edit icon. */
	private EditReceiveAddressActivity openFromBook(User user) {
		AddressBookActivityTest.seed(user, "张三", "13800138000", "科技路1号");
		book = start(AddressBookActivity.class);
		ListView list = book.addressListView;
		waitFor(() -> AddressBookActivityTest.rows(list) == 1);
		// The edit icon only records a started intent; that intent is then launched explicitly, so
		// the edit screen gets exactly the extras the book sent.
		list.getAdapter().getView(0, null, list).findViewById(R.id.ib_book_editAddress).performClick();
		Intent intent = shadowOf(book).getNextStartedActivity();
		// The region travels to the edit screen as the single hyphen-joined string it was seeded
		// with.
		assertEquals("广东省-深圳市-宝安区", intent.getStringExtra("addressArea"));
		return start(EditReceiveAddressActivity.class, intent);
	}

	@Test
	public void savesTheEditedNameAndRegion() {
		User user = signIn("123456");
		EditReceiveAddressActivity a = openFromBook(user);
		type(a, R.id.addressEdt_et_name, "张三丰");
		tap(a, R.id.addressEdt_et_city1);
		// Tapping the region field starts a picker for a result, preset with the current area
		// "宝安区".
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("宝安区", pick.getStringExtra("area"));
		// Feeding the picker's result back stands in for the user choosing a new region.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("proviceName", "广东省").putExtra("cityName", "广州市").putExtra("areaName", "天河区"));
		tap(a, R.id.tv_top_title2);
		waitForToast("修改成功");
		// Advancing the main looper by 700 ms lets a delayed finish after the success toast run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		assertTrue(a.isFinishing());
		synchronized (server) {
			// The stored record keeps the city in area and the district in county; the untouched
			// category "默认" must survive the edit.
			AddressArea.Address saved = AddressArea.addresses(user, "1").get(0);
			assertEquals("张三丰", saved.name);
			assertEquals("广州市", saved.area);
			assertEquals("天河区", saved.county);
			assertEquals("默认", saved.category);
		}
	}

	@Test
	public void deletesAfterConfirming() {
		User user = signIn("123456");
		EditReceiveAddressActivity a = openFromBook(user);
		tap(a, R.id.addressEdt_tv_delect);
		// The delete button shows a popup, and the deletion goes ahead only through its ok button.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.popupCheck_tv_ok).performClick();
		waitForToast("删除成功!");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		assertTrue(a.isFinishing());
		synchronized (server) {
			List<AddressArea.Address> list = AddressArea.addresses(user, "1");
			assertEquals(0, list.size());
		}
		// Refreshing the book afterwards shows that the server-side deletion reaches the list,
		// which empties to 0 rows.
		book.onHeaderRefresh(book.refreshView);
		waitFor(() -> AddressBookActivityTest.rows(book.addressListView) == 0);
	}
}
