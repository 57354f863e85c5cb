/*
 * Hosts the month-card fragment in a plain activity with a plate number in its arguments. It
 * checks that the plate is shown and that tapping the card starts MyCarActivity with the same
 * plate as the carNo extra.
 */
package com.belvonex.wisdompark.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.car.MyCarActivity;

public class CarNomalCardFragmentTest extends ParkTestCase {

	@Test
	public void showsPlateAndOpensMyCar() {
		CarNomalCardFragment fragment = new CarNomalCardFragment();
		Bundle args = new Bundle();
		args.putString("carNo", "粤B12345");
		// Set before host adds the fragment, since the platform refuses setArguments on an active
		// fragment.
		fragment.setArguments(args);
		Activity host = ParkServiceFragmentTest.host(fragment);
		assertEquals("粤B12345", text(host, R.id.car_pay_tv_carNo));
		tap(host, R.id.item_ll_nomal_month_card);
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(MyCarActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("粤B12345", intent.getStringExtra("carNo"));
	}
}
