/*
 * Seeds one linked plate with a card term directly into the server's car store. It then checks
 * that the month-state tab lists it with its end date, and that the detail tab swaps in a
 * placeholder adapter.
 */
package com.belvonex.wisdompark.activity.car;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.CarOrderArea;
import com.belvonex.wisdompark.server.ParkServer;

public class CarPayRecordActivityTest extends ParkTestCase {

	@Test
	public void showsCardStateOfLinkedPlates() {
		ParkServer.User user = signIn("111111");
		CarOrderArea.Car car = new CarOrderArea.Car();
		car.carNum = "粤B22222";
		car.startTime = "2016/03/01";
		car.endTime = "2016/03/03";
		// The list is stored under the user's phone number, and a mutable ArrayList is used so
		// server code can change it.
		CarOrderArea.cars.put(user.phoneNumber, new ArrayList<>(List.of(car)));
		CarPayRecordActivity records = start(CarPayRecordActivity.class);
		ListView list = records.findViewById(R.id.payRecord_listView);
		tap(records, R.id.payRecord_rb_month_state);
		// The adapter arrives asynchronously after the tab tap, so both its presence and its
		// single row are waited for.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("粤B22222", ((TextView) row.findViewById(R.id.textView35)).getText().toString());
		// The row shows the plate and the end time, not the start time.
		assertEquals("2016/03/03", ((TextView) row.findViewById(R.id.textView39)).getText().toString());
		tap(records, R.id.payRecord_rb_month_detail);
		// The detail tab has no records of its own and shows only CarPayRecordActivity's
		// placeholder adapter.
		waitFor(() -> list.getAdapter() instanceof CarPayRecordActivity.PlaceholderAdapter);
	}
}
