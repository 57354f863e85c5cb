package com.belvonex.wisdompark.activity.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.CarNum;

public class RoboletPayActivityTest extends ParkTestCase {

	private static void pickYear(RoboletPayActivity pay, int delta) {
		tap(pay, R.id.robolet_tv_take);
		NumberPicker year = pay.dpd.getContentView().findViewById(R.id.np_year);
		year.setValue(year.getValue() + delta);
		ReflectionHelpers.<NumberPicker.OnValueChangeListener>getField(year, "mOnValueChangeListener").onValueChange(year, 0, year.getValue());
		pay.dpd.getContentView().findViewById(R.id.dialogDate_bt_ok).performClick();
	}

	@Test
	public void pricesTheDaysAndHandsOverToConfirm() {
		signIn("111111");
		CarNum car = new CarNum();
		car.setCarNum("粤B12345");
		RoboletPayActivity pay = start(RoboletPayActivity.class, new Intent().putExtra("carNums", new ArrayList<>(List.of(car))));
		TextView money = pay.findViewById(R.id.Rebolet_privilege_money);
		waitFor(() -> money.getText().toString().equals("12.5元"));
		assertEquals("1天", ((TextView) pay.findViewById(R.id.Robolet_effect_day)).getText().toString());
		assertEquals("粤B12345", ((TextView) pay.findViewById(R.id.robolet_tv_modifaction1)).getText().toString());

		pickYear(pay, 1);
		tap(pay, R.id.robolet_btn_pay);
		assertEquals("到期时间不应小于生效时间", toast());
		assertEquals(null, next(pay));

		pickYear(pay, -1);
		tap(pay, R.id.robolet_btn_pay);
		Intent confirm = shadowOf(pay).getNextStartedActivity();
		assertEquals(RoboletDredgeActivity.class.getName(), confirm.getComponent().getClassName());
		assertEquals("粤B12345", confirm.getStringExtra("carNum"));
		assertEquals(1.0, confirm.getDoubleExtra("day", 0), 0);
		assertEquals("12.5", confirm.getStringExtra("money"));
	}
}
