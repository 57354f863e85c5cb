package com.belvonex.wisdompark.activity.car;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class CarPayMoneyActivity2Test extends ParkTestCase {

	@Test
	public void showsCardTypesAndOpensTheCarScreens() {
		signIn("111111");
		CarPayMoneyActivity2 home = start(CarPayMoneyActivity2.class);
		ListView list = home.findViewById(R.id.car_pay_listview);
		assertEquals(3, list.getAdapter().getCount());
		TextView type = list.getAdapter().getView(2, null, list).findViewById(R.id.nomal_card_type);
		assertEquals("货车月卡", type.getText().toString());
		tap(home, R.id.tv_top_title2);
		assertEquals(CarRelevanceActivity.class.getName(), next(home));
		tap(home, R.id.carpay_tv_open_month_card);
		assertEquals(OpenMonthCardActivity.class.getName(), next(home));
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_ll_nomal_month_card).performClick();
		assertEquals(MyCarActivity.class.getName(), next(home));
	}
}
