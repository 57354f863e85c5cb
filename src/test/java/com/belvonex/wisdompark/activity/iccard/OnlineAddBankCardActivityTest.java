/*
 * Checks only that the bank-card binding screen starts with its top-bar title "绑定银行卡".
 */
package com.belvonex.wisdompark.activity.iccard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class OnlineAddBankCardActivityTest extends ParkTestCase {

	@Test
	public void opensWithItsTitle() {
		assertEquals("绑定银行卡", text(start(OnlineAddBankCardActivity.class), R.id.tv_top_title));
	}
}
