/*
 * Checks only that MyServicesActivity starts and that its top bar, tv_top_title, reads 我的客服.
 */
package com.belvonex.wisdompark.activity.other;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class MyServicesActivityTest extends ParkTestCase {

	@Test
	public void showsTheServicePage() {
		MyServicesActivity activity = start(MyServicesActivity.class);
		assertEquals("我的客服", ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString());
	}
}
