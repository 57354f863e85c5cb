/*
 * Runs the order confirmation screen on the intent that CESendFileActivityTest.submitForm returns,
 * so its quotes and priority come from that form. The test switches courier through the spinner
 * popup, confirms, and checks the parcel stored on the server. A second confirm on the same screen
 * gives an invalid-order toast.
 */
package com.belvonex.wisdompark.activity.express;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ExpressWaterArea;
import com.belvonex.wisdompark.server.ParkServer;

public class SubmitIndentActivityTest extends ParkTestCase {

	@Test
	public void sendsTheParcelWithTheChosenCourier() {
		ParkServer.User user = signIn("123456");
		SubmitIndentActivity activity = start(SubmitIndentActivity.class, CESendFileActivityTest.submitForm(user, false));
		assertEquals("顺丰速运(22元)", text(activity, R.id.submit_info_companyName));
		assertEquals("时效优先", text(activity, R.id.submit_info_priorityType));

		tap(activity, R.id.submit_info_tv_modifaction);
		((ListView) activity.spinnerPopup.getContentView().findViewById(R.id.spinner_popup_listView)).performItemClick(null, 2, 0);
		assertEquals("10元", text(activity, R.id.submit_info_expectMoney));
		tap(activity, R.id.submit_info_affirm);
		waitForToast("提交成功");
		assertEquals(CEQueryRecordActivity.class.getName(), next(activity));
		synchronized (server) {
			// The submitted parcel is first in the user's list, holding the chosen courier, its
			// fare and status 1.
			ExpressWaterArea.Parcel parcel = ExpressWaterArea.parcels(user).get(0);
			assertEquals("中通快递", parcel.expressCompany);
			assertEquals("10", parcel.fare);
			assertEquals("1", parcel.status);
			assertEquals("李四", parcel.receive);
		}

		tap(activity, R.id.submit_info_affirm);
		waitForToast("订单号无效,请重新下单");
	}
}
