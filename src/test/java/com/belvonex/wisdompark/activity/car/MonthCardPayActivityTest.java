package com.belvonex.wisdompark.activity.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class MonthCardPayActivityTest extends ParkTestCase {

	@Test
	public void picksTermPaysAndCloses() {
		signIn("111111");
		MonthCardPayActivity pay = start(MonthCardPayActivity.class);
		TextView months = pay.findViewById(R.id.cardPay_tv_month_num);
		tap(pay, R.id.cardPay_rb_month_6);
		assertEquals("6个月", months.getText().toString());
		type(pay, R.id.cardPay_et_month_self, "4");
		assertEquals("4个月", months.getText().toString());
		tap(pay, R.id.cardPay_bt_pay);
		keyPin("135790");
		TextView title = pay.successDailog.getContentView().findViewById(R.id.dialog_pay_success_tv_title);
		assertEquals("缴费成功", title.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(pay.isFinishing());
	}
}
