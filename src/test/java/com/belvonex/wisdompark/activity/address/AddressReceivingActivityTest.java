/*
 * Checks only that the receiving address screen starts without a sign-in and does not finish at
 * once.
 */
package com.belvonex.wisdompark.activity.address;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;

public class AddressReceivingActivityTest extends ParkTestCase {

	@Test
	public void opens() {
		assertFalse(start(AddressReceivingActivity.class).isFinishing());
	}
}
