package com.belvonex.wisdompark.activity.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.CarOrderArea;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.view.PassInputEditext;

public class RoboletDredgeActivityTest extends ParkTestCase {

	private static void payWith(RoboletDredgeActivity screen, String pin) {
		PassInputEditext pass = screen.findViewById(R.id.roboletDredge_et_pass);
		pass.setText("");
		for (char c : pin.toCharArray()) {
			pass.setEditText(String.valueOf(c));
		}
		pass.setInputComplete();
		tap(screen, R.id.roboletDredge_btn_pay);
	}

	@Test
	public void opensTheCardFromTheBalanceWithThePayPassword() {
		ParkServer.User user = signIn("111111");
		user.setPayPassword("135790");
		user.balance = new BigDecimal("100");
		CarOrderArea.Car car = new CarOrderArea.Car();
		car.carNum = "粤B33333";
		CarOrderArea.cars.put(user.phoneNumber, new ArrayList<>(List.of(car)));
		Intent extras = new Intent().putExtra("carNum", "粤B33333").putExtra("startTime", "2016/03/01")
				.putExtra("endTime", "2016/03/03").putExtra("day", 3.0).putExtra("money", "37.5");
		RoboletDredgeActivity screen = start(RoboletDredgeActivity.class, extras);

		payWith(screen, "246800");
		waitForToast("支付密码错误");
		assertEquals("", car.endTime);

		payWith(screen, "135790");
		waitForToast("支付成功");
		assertEquals("62.50", ParkServer.money(user.balance));
		assertEquals("2016/03/03", car.endTime);
		assertEquals("3", car.day);
		assertEquals("37.50", ParkServer.money(user.trades.get(0).tradeMoney));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(CarPayMoneyActivity.class.getName(), next(screen));
	}
}
