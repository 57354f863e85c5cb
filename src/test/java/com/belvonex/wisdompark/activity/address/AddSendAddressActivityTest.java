/*
 * Tests adding a sending address. The screen loads park areas into parkAreas and areaSpinner and
 * limits the floor by the chosen building. It saves the address as default when toggled, stores it
 * under kind "2", and finishes with result code 2002 carrying the building name.
 */
package com.belvonex.wisdompark.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.AddressArea;
import com.belvonex.wisdompark.server.ParkServer.User;

public class AddSendAddressActivityTest extends ParkTestCase {

	@Test
	public void addsADefaultAddressWithinTheChosenBuildingsFloors() {
		User user = signIn("123456");
		AddSendAddressActivity a = start(AddSendAddressActivity.class);
		// The spinner can only be set after parkAreas has loaded. Position 1 is the area that is
		// later saved as parkName "B栋".
		waitFor(() -> a.parkAreas != null);
		a.areaSpinner.setSelection(1);
		// Idling 100 ms lets the selection listener run, which sets the floor limit the next steps
		// hit.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		type(a, R.id.et_name2, "张三");
		type(a, R.id.et_phone2, "13800138000");
		type(a, R.id.et_floor, "9");
		type(a, R.id.et_addressDetail, "902");
		type(a, R.id.et_park, "科技园");
		tap(a, R.id.tv_top_title2);
		// Floor 9 is above that building's top floor of 8, so it is refused.
		assertEquals("楼层最高8楼", toast());
		type(a, R.id.et_floor, "12345678901");
		tap(a, R.id.tv_top_title2);
		// An eleven-digit floor, beyond the int range, gets the same refusal toast.
		assertEquals("楼层最高8楼", toast());
		type(a, R.id.et_floor, "3");
		// The default toggle makes the record save with isDefautl "1".
		tap(a, R.id.addressAdd_toggle_isdefault2);
		tap(a, R.id.tv_top_title2);
		waitForToast("新增地址成功!");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// After a second of idling, the screen has set result code 2002 with the building as
		// "buildArea" and is finishing.
		assertEquals(2002, shadowOf(a).getResultCode());
		assertEquals("B栋", shadowOf(a).getResultIntent().getStringExtra("buildArea"));
		assertTrue(a.isFinishing());
		synchronized (server) {
			AddressArea.Address saved = AddressArea.addresses(user, "2").get(0);
			assertEquals("B栋", saved.parkName);
			assertEquals("3", saved.floorName);
			assertEquals("902", saved.address);
			assertEquals("科技园", saved.parkArea);
			assertEquals("1", saved.isDefautl);
		}
	}
}
