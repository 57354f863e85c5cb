/*
 * Tests the tracking screen, which open starts with a courier name and a waybill number as extras.
 * For a picked-up parcel it shows one event row and the waybill number. With an empty waybill it
 * shows a pending label, and with an empty company it shows a toast saying the company code is
 * invalid.
 */
package com.belvonex.wisdompark.activity.express;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ExpressWaterArea;

public class ExpressTailActivityTest extends ParkTestCase {

	static ExpressTailActivity open(String company, String waybill) {
		return start(ExpressTailActivity.class, new Intent().putExtra("expressCompany", company).putExtra("expressKDNo", waybill));
	}

	@Test
	public void showsTheTrackingEvents() {
		ExpressWaterArea.Parcel parcel = CEQueryRecordActivityTest.addParcel(signIn("123456"));
		ExpressWaterArea.pickUp(server, parcel, "2");
		ExpressTailActivity activity = open("中通快递", parcel.waybillNo);
		LinearLayout rows = activity.findViewById(R.id.expressTail_addInfoLayout);
		// Event rows are added to this layout as the tracking data arrives, one per event.
		waitFor(() -> rows.getChildCount() == 1);
		assertEquals("中通快递已揽收", ((TextView) rows.getChildAt(0).findViewById(R.id.item_expressTail_context)).getText().toString());
		assertEquals(parcel.waybillNo, text(activity, R.id.expressTail_orderNo));
	}

	@Test
	public void asksNothingWithoutWaybillOrCompany() {
		signIn("123456");
		// open returns the activity, so the empty-waybill label can be read in the same line.
		assertEquals("运单号待生成", text(open("中通快递", ""), R.id.expressTail_orderNo));
		open("", "YD1");
		assertEquals("快递公司编号不正确", toast());
	}
}
