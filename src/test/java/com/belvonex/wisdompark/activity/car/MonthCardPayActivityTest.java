/*
 * Checks that typing a custom month count on the month-card payment screen updates the shown term,
 * and that a count too large for an int gives a 0-month term.
 */
package com.belvonex.wisdompark.activity.car;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class MonthCardPayActivityTest extends ParkTestCase {

	@Test
	public void customMonthCountSetsTheTerm() {
		signIn("111111");
		MonthCardPayActivity pay = start(MonthCardPayActivity.class);
		type(pay, R.id.cardPay_et_month_self, "5");
		assertEquals("5个月", text(pay, R.id.cardPay_tv_month_num));
		// A number beyond the int range is no term.
		type(pay, R.id.cardPay_et_month_self, "99999999999");
		assertEquals("0个月", text(pay, R.id.cardPay_tv_month_num));
	}
}
