/*
 * Checks that the broadband menu's two rows open the application screen and the renewal screen
 * respectively.
 */
package com.belvonex.wisdompark.activity.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class NetWorkServiceActivityTest extends ParkTestCase {

	@Test
	public void opensApplicationAndRenewal() {
		signIn("123456");
		NetWorkServiceActivity activity = start(NetWorkServiceActivity.class);
		tap(activity, R.id.ll_network_open);
		assertEquals(OpenNetWorkActivity.class.getName(), next(activity));
		tap(activity, R.id.ll_network_renewals);
		assertEquals(RenewalsNetWorkActivity.class.getName(), next(activity));
	}
}
