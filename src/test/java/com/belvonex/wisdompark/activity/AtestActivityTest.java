/*
 * Checks that AtestActivity's two buttons reach the server. The first asks for the user's car fee
 * and logs the reply as JSON. The second triggers a test push that is stored as a message for the
 * user and then logged.
 */
package com.belvonex.wisdompark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.CarOrderArea;
import com.belvonex.wisdompark.server.ParkServer;

public class AtestActivityTest extends ParkTestCase {

	private static boolean logged(String text) {
		// Searches every log line Robolectric has captured in this test for the text.
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
	}

	@Test
	public void asksCarFeeAndSendsTestPush() {
		ParkServer.User user = signIn("123456");
		CarOrderArea.Car car = new CarOrderArea.Car();
		car.carNum = "100";
		car.money = "300.00";
		// The car is keyed by the user's phone number and must be registered before the activity
		// sends its request.
		CarOrderArea.cars.computeIfAbsent(user.phoneNumber, k -> new ArrayList<>()).add(car);
		AtestActivity activity = start(AtestActivity.class);
		tap(activity, R.id.atest_startButtom);
		waitFor(() -> logged("\"carNum\":\"100\""));
		assertTrue(logged("\"money\":\"300.00\""));

		tap(activity, R.id.atest_startButtom1111);
		// Read through waitFor, and so under the server's lock.
		waitFor(() -> user.messages.size() == 1);
		assertEquals("推送测试", user.messages.get(0).title);
		waitFor(() -> logged("推送测试"));
	}
}
