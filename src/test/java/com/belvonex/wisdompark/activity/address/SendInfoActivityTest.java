/*
 * Tests the sender address list, which both picks an address and shows which one the caller
 * preselected by its id extra. The static helpers seed, open and row are reused by
 * EditSendAddressActivityTest. The rows show the room part of a hyphen-packed address, and the
 * result extras carry the address split into its parts.
 */
package com.belvonex.wisdompark.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.AddressArea;
import com.belvonex.wisdompark.server.ParkServer.User;

public class SendInfoActivityTest extends ParkTestCase {

	/**
	 * Returns the stored record so a test can use its generated addressId as the preselected id;
	 * the region is "广东-深圳市-宝安区".
	 */
	static AddressArea.Address seed(User user, String name, String address, String isDefautl) {
		return AddressArea.add(server, user, Map.of("addressType", "2", "name", name, "phone", "13800138000",
				"address", address, "isDefautl", isDefautl, "addressArea", "广东-深圳市-宝安区"));
	}

	/**
	 * Waits for exactly two rows, so callers must have seeded exactly two type "2" addresses.
	 */
	static SendInfoActivity open(String id) {
		SendInfoActivity a = start(SendInfoActivity.class, new Intent().putExtra("id", id));
		waitFor(() -> AddressBookActivityTest.rows(a.addressListView) == 2);
		return a;
	}

	static View row(SendInfoActivity a, int i) {
		// Builds a fresh row view on each call, so checkbox and text reflect the adapter's state
		// at the time of the call.
		return a.addressListView.getAdapter().getView(i, null, a.addressListView);
	}

	@Test
	public void pickReturnsTheAddressAndBackReturnsThePreselected() {
		User user = signIn("123456");
		seed(user, "张三", "A栋-3-301-科技园", "1");
		String id = seed(user, "李四", "B栋-5-502-软件园", "0").addressId;
		SendInfoActivity a = open(id);
		View first = row(a, 0);
		// The default row is prefixed "(默认)" and shows only the room part, "301", of
		// "A栋-3-301-科技园".
		assertEquals("(默认)301", ((TextView) first.findViewById(R.id.tv_book_sendAddress)).getText().toString());
		// The row whose addressId matches the id extra is drawn ticked.
		assertTrue(((CheckBox) row(a, 1).findViewById(R.id.cb_book_sendInfo)).isChecked());
		first.findViewById(R.id.ll_book_sendinfo).performClick();
		// Picking a row sets the asserted result code 1022 and finishes the screen.
		assertEquals(1022, shadowOf(a).getResultCode());
		Intent data = shadowOf(a).getResultIntent();
		assertEquals("张三", data.getStringExtra("name"));
		// The packed address splits into buildArea "A栋", floor "3", addressDetail "301" and
		// parkName "科技园"; area takes the city part of the region.
		assertEquals("A栋", data.getStringExtra("buildArea"));
		assertEquals("3", data.getStringExtra("floor"));
		assertEquals("301", data.getStringExtra("addressDetail"));
		assertEquals("科技园", data.getStringExtra("parkName"));
		assertEquals("深圳市", data.getStringExtra("area"));
		assertTrue(a.isFinishing());

		SendInfoActivity b = open(id);
		row(b, 1); // the preselected row, as the list draws it
		tap(b, R.id.ib_top);
		// Leaving with the back button returns the preselected id unchanged.
		assertEquals(id, shadowOf(b).getResultIntent().getStringExtra("id"));
	}

	static boolean ticked(SendInfoActivity a, int i) {
		return ((CheckBox) row(a, i).findViewById(R.id.cb_book_sendInfo)).isChecked();
	}

	@Test
	public void searchFiltersLoadedRowsAndClearingRestoresThem() {
		User user = signIn("123456");
		seed(user, "张三", "A栋-3-301-科技园", "1");
		String id = seed(user, "李四", "B栋-5-502-软件园", "0").addressId;
		seed(user, "李五", "C栋-6-603-软件园", "0");
		SendInfoActivity a = start(SendInfoActivity.class, new Intent().putExtra("id", id));
		waitFor(() -> AddressBookActivityTest.rows(a.addressListView) == 3);
		// With all three rows loaded, the preselected 李四 sits at index 1.
		assertTrue(ticked(a, 1));
		type(a, R.id.ed_search_edit1, "李");
		a.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(2, AddressBookActivityTest.rows(a.addressListView));
		// After filtering on "李", 李四 moves to index 0 and keeps its tick, so the tick follows the
		// address rather than the position.
		assertTrue(ticked(a, 0) && !ticked(a, 1));
		type(a, R.id.ed_search_edit1, "");
		assertEquals(3, AddressBookActivityTest.rows(a.addressListView));
		// Clearing the search restores all three rows, and the tick returns to index 1.
		assertTrue(!ticked(a, 0) && ticked(a, 1));
	}
}
