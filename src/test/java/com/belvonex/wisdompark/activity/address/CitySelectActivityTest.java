/*
 * Starts the region picker preset with a province, city and area, confirms it, and checks that the
 * same three values come back with RESULT_OK and the screen finishes.
 */
package com.belvonex.wisdompark.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class CitySelectActivityTest extends ParkTestCase {

	@Test
	public void returnsThePresetRegion() {
		// The input keys are province, city and area, while the result keys asserted below are
		// proviceName, cityName and areaName, spelled exactly as the activity uses them.
		Intent intent = new Intent().putExtra("province", "广东省").putExtra("city", "深圳市").putExtra("area", "宝安区");
		CitySelectActivity a = start(CitySelectActivity.class, intent);
		tap(a, R.id.ok);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		Intent data = shadowOf(a).getResultIntent();
		assertEquals("广东省", data.getStringExtra("proviceName"));
		assertEquals("深圳市", data.getStringExtra("cityName"));
		assertEquals("宝安区", data.getStringExtra("areaName"));
		assertTrue(a.isFinishing());
	}

}
