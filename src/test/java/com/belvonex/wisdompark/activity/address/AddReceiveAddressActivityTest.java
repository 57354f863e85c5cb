/*
 * Tests adding a receiving address. The region comes back from CitySelectActivity and the group
 * from ChoiceCategoryActivity as activity results. The title-bar button saves, and
 * AddressArea.addresses(user, "1") reads the user's saved receiving addresses back from the
 * server.
 */
package com.belvonex.wisdompark.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.express.ChoiceCategoryActivity;
import com.belvonex.wisdompark.server.AddressArea;
import com.belvonex.wisdompark.server.ParkServer.User;

public class AddReceiveAddressActivityTest extends ParkTestCase {

	@Test
	public void addsAReceiverWithRegionAndGroup() {
		User user = signIn("123456");
		AddReceiveAddressActivity a = start(AddReceiveAddressActivity.class);
		type(a, R.id.addressAdd_et_name1, "张三");
		type(a, R.id.addressAdd_et_phone1, "13800138000");
		type(a, R.id.addressAdd_et_streetAddress1, "科技路1号");
		tap(a, R.id.addressAdd_et_city1);
		// The city picker is started for result with a preset province. The reply's extra keys,
		// including the spelling "proviceName", must match what the screen reads.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(CitySelectActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals("广东省", pick.getStringExtra("province"));
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("proviceName", "广东省").putExtra("cityName", "深圳市").putExtra("areaName", "南山区"));
		tap(a, R.id.addressAdd_rl_flowRadioGroup);
		Intent group = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(ChoiceCategoryActivity.class.getName(), group.getComponent().getClassName());
		// Result code 1022 from the group picker carries the category name and its id.
		shadowOf(a).receiveResult(group, 1022, new Intent().putExtra("category", "同事").putExtra("categoryId", "7"));
		// The title-bar view tv_top_title2 acts as the save button here and in the other address
		// tests.
		tap(a, R.id.tv_top_title2);
		waitForToast("新增地址成功!");
		assertTrue(a.isFinishing());
		synchronized (server) {
			// Kind "1" reads receiving addresses. AddSendAddressActivityTest reads the sending
			// ones with "2".
			List<AddressArea.Address> list = AddressArea.addresses(user, "1");
			assertEquals(1, list.size());
			assertEquals("张三", list.get(0).name);
			assertEquals("南山区", list.get(0).county);
			assertEquals("同事", list.get(0).category);
			assertEquals("7", list.get(0).categoryId);
		}
	}

	@Test
	public void savesInTheShownDefaultGroup() {
		User user = signIn("123456");
		AddReceiveAddressActivity a = start(AddReceiveAddressActivity.class);
		type(a, R.id.addressAdd_et_name1, "张三");
		type(a, R.id.addressAdd_et_phone1, "13800138000");
		// The region is typed straight into tv_receiver_address, skipping the picker. With no
		// group chosen, the saved categoryId is expected to be the default "100000".
		type(a, R.id.tv_receiver_address, "广东省-深圳市-南山区");
		type(a, R.id.addressAdd_et_streetAddress1, "科技路1号");
		tap(a, R.id.tv_top_title2);
		waitForToast("新增地址成功!");
		synchronized (server) {
			assertEquals("100000", AddressArea.addresses(user, "1").get(0).categoryId);
		}
	}

	@Test
	public void refusesAnEmptyName() {
		User user = signIn("123456");
		AddReceiveAddressActivity a = start(AddReceiveAddressActivity.class);
		type(a, R.id.addressAdd_et_phone1, "13800138000");
		tap(a, R.id.tv_top_title2);
		// An empty name is refused with a toast, and nothing is saved.
		assertEquals("姓名不能为空", toast());
		synchronized (server) {
			assertEquals(0, AddressArea.addresses(user, "1").size());
		}
	}
}
