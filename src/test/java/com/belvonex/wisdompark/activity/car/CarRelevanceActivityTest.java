/*
 * Tests linking a licence plate to the signed-in user. One test links a plate once and is refused
 * a second time. The other covers an empty entry, a malformed plate and a plate already held by
 * another user. Links are checked in the server's car store keyed by phone number.
 */
package com.belvonex.wisdompark.activity.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.CarOrderArea;
import com.belvonex.wisdompark.server.ParkServer;

public class CarRelevanceActivityTest extends ParkTestCase {

	private static CarRelevanceActivity submit(String plate) {
		// Each call starts a fresh screen, types the plate and taps ok, returning the screen so
		// callers can check whether it finished.
		CarRelevanceActivity screen = start(CarRelevanceActivity.class);
		waitFor(() -> true);
		type(screen, R.id.carRelevance_et_carNum, plate);
		tap(screen, R.id.carRelevance_bt_ok);
		return screen;
	}

	@Test
	public void linksAPlateOnce() {
		ParkServer.User user = signIn("111111");
		CarRelevanceActivity screen = submit("粤B12345");
		waitForToast("关联成功!");
		assertTrue(screen.isFinishing());
		assertEquals("粤B12345", CarOrderArea.cars.get(user.phoneNumber).get(0).carNum);

		CarRelevanceActivity again = start(CarRelevanceActivity.class);
		// The user's linked plates must be loaded before submitting, so the duplicate check has
		// something to compare against.
		waitFor(() -> again.carNums.size() == 1);
		type(again, R.id.carRelevance_et_carNum, "粤B12345");
		tap(again, R.id.carRelevance_bt_ok);
		// Read with no wait, so the repeat is refused on the screen, and the server still holds
		// one plate.
		assertEquals("该车牌号服务器已关联", toast());
		assertEquals(1, CarOrderArea.cars.get(user.phoneNumber).size());
	}

	@Test
	public void rejectsEmptyOrMalformedPlates() {
		signIn("111111");
		submit("");
		assertEquals("请输入车牌号!", toast());
		// A lowercase letter in the plate fails the format check.
		submit("粤b1234");
		assertEquals("该车牌号格式不正确", toast());
		CarOrderArea.Car taken = new CarOrderArea.Car();
		taken.carNum = "粤C54321";
		// A plate stored under a different key is already taken; that refusal comes from the
		// server, so its toast is waited for.
		CarOrderArea.cars.put("other", new ArrayList<>(List.of(taken)));
		submit("粤C54321");
		waitForToast("该车牌号已关联");
	}
}
