/*
 * Starts the bank confirmation screen with an amount and a masked card number, checks both are
 * shown, then confirms and waits for the screen to finish.
 */
package com.belvonex.wisdompark.activity.iccard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class OnlineCheckCardActivityTest extends ParkTestCase {

	@Test
	public void confirmsAndCloses() {
		String phone = signIn("123456").phoneNumber;
		OnlineCheckCardActivity activity = start(OnlineCheckCardActivity.class,
				new Intent().putExtra("money", "50").putExtra("card", "6225****1234"));
		assertEquals("50元", text(activity, R.id.onlineCheck_tv_money));
		assertEquals("6225****1234", text(activity, R.id.onlineCheck_tv_bankNo));
		tap(activity, R.id.onlineCheck_bt_next);
		waitFor(activity::isFinishing);
		// The confirm request carries the signed-in user's phone as userId, read back from the
		// last params ParkServer recorded for that path.
		assertEquals(phone, server.lastParams.get("/gainExpressTrend").get("userId"));
	}
}
