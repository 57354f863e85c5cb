/*
 * Drives the sender-address edit screen, opened from a row of SendInfoActivity's list. Each test
 * seeds a default and a non-default type "2" address, then covers one of three cases: editing a
 * floor, refusing to delete the default, or moving the default flag. Results are checked in the
 * server's stored list under its lock.
 */
package com.belvonex.wisdompark.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.AddressArea;
import com.belvonex.wisdompark.server.ParkServer.User;

public class EditSendAddressActivityTest extends ParkTestCase {

	/** Opens the edit screen from row i's edit icon in 我的地址, the default row first. */
	private static EditSendAddressActivity open(int i) {
		SendInfoActivity list = SendInfoActivityTest.open(null);
		SendInfoActivityTest.row(list, i).findViewById(R.id.ib_book_editAddress).performClick();
		EditSendAddressActivity a = start(EditSendAddressActivity.class, shadowOf(list).getNextStartedActivity());
		// The park areas load asynchronously, and the form is only edited once they are present.
		waitFor(() -> a.parkAreas != null);
		return a;
	}

	private static User seeded() {
		User user = signIn("123456");
		// The address packs building, floor, room and park area as hyphen-separated parts; the
		// last argument marks it default with "1".
		SendInfoActivityTest.seed(user, "张三", "A栋-3-301-科技园", "1");
		SendInfoActivityTest.seed(user, "李四", "B栋-5-502-软件园", "0");
		return user;
	}

	@Test
	public void savesTheEditedFloor() {
		User user = seeded();
		// The default row is listed first, so row 1 is 李四's non-default address.
		EditSendAddressActivity a = open(1);
		type(a, R.id.sendAddress_et_floor1, "7");
		tap(a, R.id.tv_top_title2);
		waitForToast("修改发货地址成功");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		assertTrue(a.isFinishing());
		synchronized (server) {
			// Index 1 is still 李四; the stored fields show the packed address split apart, with
			// only the floor replaced by "7".
			AddressArea.Address saved = AddressArea.addresses(user, "2").get(1);
			assertEquals("B栋", saved.parkName);
			assertEquals("7", saved.floorName);
			assertEquals("502", saved.address);
			assertEquals("软件园", saved.parkArea);
		}
	}

	@Test
	public void deletesOnlyANonDefaultAddress() {
		User user = seeded();
		EditSendAddressActivity a = open(0);
		tap(a, R.id.sendAddress_ll_delect);
		// Read with no wait, so the refusal to delete the default happens on the screen without a
		// server round trip.
		assertEquals("不可删除默认地址", toast());
		// A fresh list and edit screen are opened for the second row, because the first edit
		// screen stays open after the refusal.
		EditSendAddressActivity b = open(1);
		tap(b, R.id.sendAddress_ll_delect);
		waitForToast("删除成功!");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		assertTrue(b.isFinishing());
		synchronized (server) {
			List<AddressArea.Address> list = AddressArea.addresses(user, "2");
			assertEquals(1, list.size());
			assertEquals("张三", list.get(0).name);
		}
	}

	@Test
	public void makingAnAddressDefaultClearsTheOldDefault() {
		User user = seeded();
		EditSendAddressActivity a = open(1);
		// Toggling the default switch on the non-default address, then saving, must move the flag.
		tap(a, R.id.addressEdt_toggle_isdefault1);
		tap(a, R.id.tv_top_title2);
		waitForToast("修改发货地址成功");
		synchronized (server) {
			List<AddressArea.Address> list = AddressArea.addresses(user, "2");
			// After the save 李四 comes first with "1", and 张三's old default is cleared to "0", so
			// only one address stays default.
			assertEquals("李四", list.get(0).name);
			assertEquals("1", list.get(0).isDefautl);
			assertEquals("0", list.get(1).isDefautl);
		}
	}
}
