/*
 * Checks only that the new-password screen starts and its top bar reads "重置密码".
 */
package com.belvonex.wisdompark.activity.login;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class SettingNewPwdActivityTest extends ParkTestCase {

	@Test
	public void opens() {
		SettingNewPwdActivity screen = start(SettingNewPwdActivity.class);
		assertEquals("重置密码", ((TextView) screen.findViewById(R.id.tv_top_title)).getText().toString());
	}
}
