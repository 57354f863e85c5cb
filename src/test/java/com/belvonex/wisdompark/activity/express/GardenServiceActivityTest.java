/*
 * Checks that the park-service menu's express entry and car-payment entry each start their screen,
 * using the class name next reports after each tap.
 */
package com.belvonex.wisdompark.activity.express;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.car.CarPayMoneyActivity2;

public class GardenServiceActivityTest extends ParkTestCase {

	@Test
	public void opensExpressAndCarPayment() {
		GardenServiceActivity activity = start(GardenServiceActivity.class);
		tap(activity, R.id.gardenService_express_Layout);
		assertEquals(CheapExpressActivity.class.getName(), next(activity));
		tap(activity, R.id.gardenService_car_Layout);
		assertEquals(CarPayMoneyActivity2.class.getName(), next(activity));
	}
}
