/*
 * Checks the parcel detail screen for a parcel made by CEQueryRecordActivityTest.addParcel and
 * passed to ExpressWaterArea.pickUp with 2. The cost line shows a total of 12.50, which is freight
 * 10.00 plus a fee of 2.50 plus other costs of 0.00. The insured value of 500.00 is listed but is
 * not part of the total.
 */
package com.belvonex.wisdompark.activity.express;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ExpressWaterArea;

public class ExpressRecordDetailActivityTest extends ParkTestCase {

	@Test
	public void showsTheParcelAndItsCosts() {
		ExpressWaterArea.Parcel parcel = CEQueryRecordActivityTest.addParcel(signIn("123456"));
		ExpressWaterArea.pickUp(server, parcel, "2");
		ExpressRecordDetailActivity activity = start(ExpressRecordDetailActivity.class,
				new Intent().putExtra("expressId", parcel.expressId));
		// Waits on the cost field first; once it is filled, the other fields are read directly.
		waitFor(() -> text(activity, R.id.expressRecordDetail_cost).equals("¥12.50"));
		assertEquals(parcel.waybillNo, text(activity, R.id.expressRecordDetail_expressNo));
		assertEquals("2.0kg", text(activity, R.id.expressRecordDetail_weight));
		assertEquals("到付", text(activity, R.id.expressRecordDetail_payWay));
		assertEquals("李四", text(activity, R.id.expressRecordDetail_receiveName));
		assertEquals("(运费:¥10.00 保价费:¥500.00 保价手续费:¥2.50 其他费用:¥0.00)",
				text(activity, R.id.expressRecordDetail_costDetail));
	}
}
