/*
 * Checks WaterSubmitActivity, the order form that a water good opens: changing the count within
 * limits, picking or defaulting a delivery address, and submitting an unpaid order. open builds
 * the good from the first entry of the server's expressWater.waterGoods data and passes it as the
 * serializable extra good, so both tests start on that good. The submit test matches the newest
 * server order against the intent that opens the order detail.
 */
package com.belvonex.wisdompark.activity.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.math.BigDecimal;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.address.SendInfoActivity;
import com.belvonex.wisdompark.activity.express.CESendFileActivityTest;
import com.belvonex.wisdompark.activity.order.OrderInfoDetailActivity;
import com.belvonex.wisdompark.bean.WaterGood;
import com.belvonex.wisdompark.server.ParkServer;

public class WaterSubmitActivityTest extends ParkTestCase {

	/** The form opened on 景田18.9L桶装纯净水 at 18 yuan a 桶, as the goods grid opens it. */
	static WaterSubmitActivity open() {
		WaterGood good = ParkServer.GSON.fromJson(server.data.getAsJsonObject("expressWater").getAsJsonArray("waterGoods").get(0), WaterGood.class);
		return start(WaterSubmitActivity.class, new Intent().putExtra("good", good));
	}

	@Test
	public void picksAnAddressAndCountsWithinLimits() {
		signIn("123456");
		WaterSubmitActivity activity = open();
		assertEquals("1", text(activity, R.id.waterSubmit_tv_selectNum));
		assertEquals("18.00元", text(activity, R.id.waterSubmit_tv_payMoney));
		// Reducing from 1 to 0 makes the total 0.00元 and the reduce button unclickable, so 0 is
		// the lower limit of the count.
		tap(activity, R.id.waterSubmit_bt_reduce);
		assertEquals("0.00元", text(activity, R.id.waterSubmit_tv_payMoney));
		assertFalse(activity.findViewById(R.id.waterSubmit_bt_reduce).isClickable());
		// Submit checks the address before the count: with both missing, only the address toast
		// shows, and the count toast appears once an address is set.
		tap(activity, R.id.waterSubmit_bt_submit);
		assertEquals("收货地址不可为空", toast());

		tap(activity, R.id.waterSubmit_tv_selectAddress);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(SendInfoActivity.class.getName(), pick.getComponent().getClassName());
		// The picked address comes back through receiveResult with code 1022 and these extras. The
		// form joins buildArea, floor plus 楼, and addressDetail, so B栋, 2 and 201室 give B栋2楼201室,
		// and the name field takes name.
		shadowOf(activity).receiveResult(pick, 1022, new Intent().putExtra("id", "9").putExtra("name", "王五")
				.putExtra("phone", "13700000003").putExtra("buildArea", "B栋").putExtra("floor", "2").putExtra("addressDetail", "201室"));
		assertEquals("B栋2楼201室", text(activity, R.id.waterSubmit_tv_selectAddress));
		assertEquals("王五", text(activity, R.id.waterSubmit_et_inputName));
		tap(activity, R.id.waterSubmit_bt_submit);
		assertEquals("订购数量不可为零", toast());
	}

	@Test
	public void ordersToTheDefaultAddressUnpaid() {
		ParkServer.User user = signIn("123456");
		// addSender gives the user a saved address, which the form is expected to load as its
		// default, showing A栋3楼301室 and 张三.
		CESendFileActivityTest.addSender(user);
		WaterSubmitActivity activity = open();
		waitFor(() -> text(activity, R.id.waterSubmit_tv_selectAddress).equals("A栋3楼301室"));
		assertEquals("张三", text(activity, R.id.waterSubmit_et_inputName));
		// One add from the starting count of 1 makes 2, so the order is expected to store 2 and a
		// total of 2 × 18 = 36.
		tap(activity, R.id.waterSubmit_bt_add);
		tap(activity, R.id.waterSubmit_bt_submit);
		waitForToast("提交成功");
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("orderType", 0));
		synchronized (server) {
			// The last entry of server.orders is taken as the order just submitted, so no other
			// order may be added between the submit and this read.
			ParkServer.Order order = server.orders.get(server.orders.size() - 1);
			assertEquals(order.orderId, detail.getStringExtra("orderId"));
			assertEquals(user.phoneNumber, order.phone);
			assertEquals(0, order.orderStatus);
			assertEquals(2, order.orderNum);
			// compareTo is used rather than equals, so 36 matches a stored 36.00 whatever its
			// scale. A status of 0 is what the test treats as unpaid.
			assertEquals(0, new BigDecimal("36").compareTo(order.orderMoney));
		}
		OrderInfoDetailActivity shown = start(OrderInfoDetailActivity.class, detail);
		waitFor(() -> text(shown, R.id.tv_order_name).equals("景田18.9L桶装纯净水"));
		assertEquals("2桶/箱", text(shown, R.id.tv_order_num));
	}
}
