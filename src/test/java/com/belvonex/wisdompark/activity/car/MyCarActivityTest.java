/*
 * Checks the car detail screen's tab switch, and that its cancel option opens a confirm dialog
 * titled "确认注销" which closes on ok.
 */
package com.belvonex.wisdompark.activity.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class MyCarActivityTest extends ParkTestCase {

	@Test
	public void switchesTabsAndAsksToCancel() {
		signIn("111111");
		MyCarActivity car = start(MyCarActivity.class);
		// Switching tabs hides the card-state list and shows the transaction list.
		tap(car, R.id.myCar_rb_tranDetail);
		assertEquals(View.GONE, car.findViewById(R.id.myCar_lv_cardState).getVisibility());
		assertEquals(View.VISIBLE, car.findViewById(R.id.myCar_lv_tranDetail).getVisibility());

		tap(car, R.id.tv_top_title2);
		// The top-right button opens a menu dialog, and its cancel entry opens the confirm dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.myCar_tv_logout).performClick();
		TextView title = car.customCheckDailog.getContentView().findViewById(R.id.dialogCheck_tv_title);
		assertEquals("确认注销", title.getText().toString());
		car.customCheckDailog.getContentView().findViewById(R.id.dialogCheck_tv_ok).performClick();
		assertFalse(car.customCheckDailog.isShowing());
	}
}
