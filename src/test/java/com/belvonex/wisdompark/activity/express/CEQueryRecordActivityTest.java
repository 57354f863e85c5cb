/*
 * Tests the express record list over parcels inserted straight into the server's store. It covers
 * the empty state, how picked and waiting parcels are shown, the links to detail and tracking, and
 * cancelling a waiting parcel. It pages through 31 records before cancelling, and then finds the
 * same cancel refused once the parcel is cancelled. addParcel and row are static so other express
 * tests can reuse them.
 */
package com.belvonex.wisdompark.activity.express;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ExpressWaterArea;
import com.belvonex.wisdompark.server.ParkServer;

public class CEQueryRecordActivityTest extends ParkTestCase {

	/** A parcel of the user waiting for pickup: 张三 to 李四 by 中通快递, 10 yuan, insured for 500. */
	static ExpressWaterArea.Parcel addParcel(ParkServer.User user) {
		ExpressWaterArea.Parcel p = new ExpressWaterArea.Parcel();
		// The server's next id keeps each parcel's id and expressNo distinct across calls.
		p.expressId = server.nextId();
		p.expressNo = "KD" + p.expressId;
		p.recordDate = "2024-05-01 10:00";
		p.senderName = "张三";
		p.senderPhone = "13800000001";
		p.senderArea = "科技园 A栋 3楼";
		p.sendAddress = "301室";
		p.receive = "李四";
		p.receivePhone = "13900000002";
		p.receiveArea = "广东省-深圳市-南山区";
		p.receiveAddress = "科技路1号";
		p.expressCompany = "中通快递";
		p.payWay = "1";
		p.fare = "10";
		p.priceMoney = "500.00";
		p.priceFee = "2.50";
		// Inserting at index 0 under the server lock puts the newest parcel first in the list.
		synchronized (server) {
			ExpressWaterArea.parcels(user).add(0, p);
		}
		return p;
	}

	static View row(CEQueryRecordActivity activity, int position) {
		return activity.recordList.getAdapter().getView(position, null, activity.recordList);
	}

	@Test
	public void showsNoDataForNoParcels() {
		signIn("123456");
		CEQueryRecordActivity activity = start(CEQueryRecordActivity.class);
		waitFor(() -> activity.noDataLayout.getVisibility() == View.VISIBLE);
		assertEquals(0, activity.records.size());
	}

	@Test
	public void listsParcelsAndOpensDetailAndTracking() {
		ParkServer.User user = signIn("123456");
		ExpressWaterArea.Parcel waiting = addParcel(user);
		// The second parcel is added last, so it becomes row 0; pickUp with "2" marks it as
		// picked.
		ExpressWaterArea.pickUp(server, addParcel(user), "2");
		CEQueryRecordActivity activity = start(CEQueryRecordActivity.class);
		waitFor(() -> activity.records.size() == 2);
		View picked = row(activity, 0);
		assertEquals("已收件", ((TextView) picked.findViewById(R.id.item_expressRecord_state)).getText().toString());
		// A fare of "10" is shown with two decimals as "￥10.00".
		assertEquals("￥10.00", ((TextView) picked.findViewById(R.id.item_expressRecord_tv_money)).getText().toString());
		picked.findViewById(R.id.item_expressRecord_tv_tail).performClick();
		Intent tail = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(ExpressTailActivity.class.getName(), tail.getComponent().getClassName());
		assertEquals("中通快递", tail.getStringExtra("expressCompany"));
		// Tracking is opened with the company and the waybill number the list holds for that
		// record.
		assertEquals(activity.records.get(0).waybillNo, tail.getStringExtra("expressKDNo"));

		View row = row(activity, 1);
		// A waiting parcel has no waybill yet, so its number reads "运单号待生成".
		assertEquals("运单号:运单号待生成", ((TextView) row.findViewById(R.id.item_expressRecord_tv_number)).getText().toString());
		row.findViewById(R.id.item_expressRecord_tv_detail).performClick();
		Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(ExpressRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen is opened by the parcel's expressId.
		assertEquals(waiting.expressId, detail.getStringExtra("expressId"));
	}

	@Test
	public void cancelsOnlyAWaitingParcel() {
		ParkServer.User user = signIn("123456");
		// 31 parcels fill a first page of 30, and a footer load brings in the 31st.
		for (int i = 0; i < 30; i++) {
			addParcel(user);
		}
		// Added last, so this parcel is row 0, the one cancelled below.
		ExpressWaterArea.Parcel parcel = addParcel(user);
		CEQueryRecordActivity activity = start(CEQueryRecordActivity.class);
		waitFor(() -> activity.records.size() == 30);
		activity.onFooterLoad(activity.refreshView);
		waitFor(() -> activity.records.size() == 31);
		View row = row(activity, 0);
		row.findViewById(R.id.item_expressRecord_cancel).performClick();
		waitForToast("撤单成功!");
		assertEquals("已撤单", ((TextView) row.findViewById(R.id.item_expressRecord_state)).getText().toString());
		// The cancel reaches the server's parcel object itself and sets its status to "3".
		assertEquals("3", parcel.status);
		// After the cancel the list reloads from the first page, back to 30 rows, with the
		// cancelled parcel still first.
		waitFor(() -> activity.records.size() == 30 && activity.records.get(0).status.equals("3"));

		// Cancelling the same parcel again is refused with a toast.
		row.findViewById(R.id.item_expressRecord_cancel).performClick();
		waitForToast("该快件已无法撤单");
	}
}
