/*
 * Submits a broadband application. open() gives the signed-in user a real name and ID, copies that
 * user into the app's cached account, and waits until the area list and first floor name have
 * loaded, since the form fills both in asynchronously. The first test picks an area, floor and
 * yearly rent, then checks the line the server recorded. The second covers the ID-number checks
 * and the rule of one application per phone.
 */
package com.belvonex.wisdompark.activity.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.server.ServiceArea;
import com.belvonex.wisdompark.utils.app.ParkApplication;

public class OpenNetWorkActivityTest extends ParkTestCase {

	/** A signed-in user with a real name and ID on file, on the form once the areas are in. */
	private static OpenNetWorkActivity open(ParkServer.User user) {
		user.realName = "张三丰";
		user.certificateNo = "11010519491231002X";
		// A Gson round trip turns the server user into an AccountUser, so the form reads the name
		// and ID from the cache.
		ParkApplication.getInstance().setAccountUser(ParkServer.GSON.fromJson(ParkServer.GSON.toJson(user), AccountUser.class));
		OpenNetWorkActivity activity = start(OpenNetWorkActivity.class);
		Spinner areas = activity.findViewById(R.id.sp_send_area);
		// Both the adapter and floorName must be set; checking only the adapter could go ahead
		// before the first floor list arrives.
		waitFor(() -> areas.getAdapter() != null && activity.floorName != null);
		return activity;
	}

	@Test
	public void appliesWithAreaFloorAndYearlyRent() {
		ParkServer.User user = signIn("123456");
		OpenNetWorkActivity activity = open(user);
		assertEquals("张三丰", text(activity, R.id.ct_real_name));
		assertEquals(user.phoneNumber, text(activity, R.id.ct_contact_num));
		Spinner areas = activity.findViewById(R.id.sp_send_area);
		assertEquals(5, areas.getCount());
		areas.setSelection(1);
		// Selecting index 1 reloads the floors, so the test waits for that building's eight floors
		// before picking one.
		waitFor(() -> "B栋".equals(activity.areaName) && activity.sp_floor_num.getCount() == 8);
		activity.sp_floor_num.setSelection(2);
		// Index 2 is the third floor.
		waitFor(() -> "3楼".equals(activity.floorName));

		tap(activity, R.id.ll_select_way);
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		// The rent-way picker is told the current choice through the "current" extra.
		assertEquals("1", pick.intent.getStringExtra("current"));
		NetWorkRentWayActivity way = start(NetWorkRentWayActivity.class, pick.intent);
		tap(way, R.id.ll_way_year);
		assertTrue(way.isFinishing());
		Intent result = shadowOf(way).getResultIntent();
		shadowOf(activity).receiveResult(pick.intent, shadowOf(way).getResultCode(), result);
		assertEquals("包年", text(activity, R.id.tv_way_text));
		// The yearly option sets both the label and the 110.00 price.
		assertEquals("110.00", text(activity, R.id.tv_way_money));

		type(activity, R.id.ct_insert_address, "301室");
		tap(activity, R.id.btn_sub_req);
		waitForToast("申请成功");
		assertTrue(activity.isFinishing());
		ServiceArea.Line line = ServiceArea.lines.get(user.phoneNumber);
		// The full address joins the park, building, floor and typed room, in that order.
		assertEquals("云杉产业园B栋3楼301室", line.fullAddress);
		// The yearly choice is stored on the line as rent way "3".
		assertEquals("3", line.rentWay);
		assertEquals("11010519491231002X", line.idCard);
		assertEquals(user.accountId, line.accountId);
	}

	@Test
	public void refusesBadIdNumbersAndSecondApplication() {
		ParkServer.User user = signIn("123456");
		OpenNetWorkActivity activity = open(user);
		type(activity, R.id.ct_insert_address, "301室");
		type(activity, R.id.ct_id_number, "110105194912310021");
		tap(activity, R.id.btn_sub_req);
		// A full-length number that fails the format check gets a different message from one that
		// is too short.
		assertEquals("身份证号码格式不正确", toast());
		type(activity, R.id.ct_id_number, "1101051949");
		tap(activity, R.id.btn_sub_req);
		assertEquals("请输入正确的身份证号码", toast());
		// Neither refusal stores a line on the server.
		assertFalse(ServiceArea.lines.containsKey(user.phoneNumber));

		type(activity, R.id.ct_id_number, "11010519491231002X");
		tap(activity, R.id.btn_sub_req);
		waitForToast("申请成功");
		OpenNetWorkActivity again = open(user);
		type(again, R.id.ct_insert_address, "302室");
		tap(again, R.id.btn_sub_req);
		waitForToast("该手机号已申请宽带");
		// The server refuses a second application for the same phone, and the form stays open.
		assertFalse(again.isFinishing());
	}
}
