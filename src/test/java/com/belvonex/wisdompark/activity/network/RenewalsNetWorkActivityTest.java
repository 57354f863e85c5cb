/*
 * Looks up a broadband line by phone number, prices a renewal, places the order and pays it from
 * the wallet on the order screen. Lines are seeded straight into ServiceArea.lines under fresh
 * phone numbers, and the lookup is fired by the keyboard's Done action rather than a button. After
 * payment the test checks that the line's expiry moved forward by the months bought and that the
 * balance fell by the price. The second test covers phone input checks and a phone with no line.
 */
package com.belvonex.wisdompark.activity.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.order.OrderInfoDetailActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.server.ServiceArea;
import com.belvonex.wisdompark.utils.app.ParkApplication;

public class RenewalsNetWorkActivityTest extends ParkTestCase {

	/** The balance the order screen has loaded (no view shows it before the pay dialog). */
	private static double wallet(OrderInfoDetailActivity detail) {
		try {
			// walletMoney is private and shown nowhere before the pay dialog, so reflection is the
			// only way to tell that the balance has loaded.
			Field field = OrderInfoDetailActivity.class.getDeclaredField("walletMoney");
			field.setAccessible(true);
			return field.getDouble(detail);
		} catch (ReflectiveOperationException e) {
			// Any reflection failure fails the test instead of being swallowed.
			throw new AssertionError(e);
		}
	}

	/** Types the phone and presses the keyboard's Done. */
	private static void lookUp(Activity activity, String phone) {
		type(activity, R.id.ct_it_phone, phone);
		((TextView) activity.findViewById(R.id.ct_it_phone)).onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	/** A line of 张三丰 with that ID, expiring 2024-01-31, on a new phone. */
	private static ServiceArea.Line addLine(String idCard) {
		ServiceArea.Line line = new ServiceArea.Line();
		// Each line gets a fresh id and phone, so lines added later in the same test do not
		// collide.
		line.applyId = server.nextId();
		line.telPhone = newPhone();
		line.applyUser = "张三丰";
		line.idCard = idCard;
		line.fullAddress = "云杉产业园A栋2楼201室";
		line.expireDate = "2024-01-31";
		ServiceArea.lines.put(line.telPhone, line);
		return line;
	}

	@Test
	public void findsLineByPhoneAndOrdersSixMonths() {
		ParkServer.User user = signIn("123456");
		ServiceArea.Line line = addLine("11010519491231002X");

		RenewalsNetWorkActivity activity = start(RenewalsNetWorkActivity.class);
		lookUp(activity, line.telPhone);
		waitFor(() -> activity.findViewById(R.id.ll_user_data).getVisibility() == View.VISIBLE);
		// The name hides its middle character, and the ID keeps its first four and last four
		// characters around six stars.
		assertEquals("张*丰", text(activity, R.id.tv_real_name));
		assertEquals("1101******002X", text(activity, R.id.tv_id_number));
		assertEquals("云杉产业园A栋2楼201室", text(activity, R.id.tv_insert_address));
		assertEquals("2024-01-31", text(activity, R.id.tv_start_date));
		// Before a period is chosen, the end date is one month past expiry, and a month-end expiry
		// lands on the last day of the shorter month.
		assertEquals("2024-02-29", text(activity, R.id.tv_end_date));

		tap(activity, R.id.cardPay_rb_month_6);
		assertEquals("6个月", text(activity, R.id.tv_month_number));
		assertEquals("2024-07-31", text(activity, R.id.tv_end_date));
		// Six months at 120 each gives 720.00.
		assertEquals("720.00元", text(activity, R.id.tv_order_total_money));
		type(activity, R.id.cardPay_et_month_self, "14");
		assertEquals("14个月", text(activity, R.id.tv_month_number));
		// Fourteen typed months are priced at 110 each: 14 × 110 = 1540.00.
		assertEquals("1540.00元", text(activity, R.id.tv_order_total_money));
		type(activity, R.id.cardPay_et_month_self, "");
		// An empty custom field counts as zero months.
		assertEquals("0个月", text(activity, R.id.tv_month_number));
		type(activity, R.id.cardPay_et_month_self, "12345678901");
		// Eleven digits is more than the month count can hold, and it also reads as zero.
		assertEquals("0个月", text(activity, R.id.tv_month_number));
		tap(activity, R.id.btn_pay_order);
		// With zero months chosen, the order is refused.
		assertEquals("请选择续费时间", toast());

		// Picking six again replaces the cleared custom value.
		tap(activity, R.id.cardPay_rb_month_6);
		tap(activity, R.id.btn_pay_order);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderInfoDetailActivity.class.getName(), next.getComponent().getClassName());
		// The newest order on the server is the one just placed.
		ParkServer.Order order = server.orders.get(server.orders.size() - 1);
		assertEquals(order.orderId, next.getStringExtra("orderId"));
		// Type 2 marks a broadband order, which is created unpaid with status 0.
		assertEquals(2, next.getIntExtra("orderType", 0));
		assertEquals(0, order.orderStatus);
		assertEquals(6, order.orderNum);
		assertEquals(0, new BigDecimal("720").compareTo(order.orderMoney));
		assertEquals(user.phoneNumber, order.phone);

		user.setPayPassword("135790");
		// The pay-password flag must reach the cached account before the order screen opens, so
		// the user is copied in again.
		ParkApplication.getInstance().setAccountUser(ParkServer.GSON.fromJson(ParkServer.GSON.toJson(user), AccountUser.class));
		user.balance = new BigDecimal("800");
		OrderInfoDetailActivity detail = start(OrderInfoDetailActivity.class, next);
		// Waits for both the order details and the 800 balance, since the balance loads separately
		// from the order.
		waitFor(() -> text(detail, R.id.tv_order_num).equals("6个月") && wallet(detail) == 800);
		tap(detail, R.id.btn_pay_order);
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.payOrder_ll_payByOnline).performClick();
		keyPin("135790");
		waitFor(() -> order.orderStatus == 1);
		assertEquals("2024-07-31", line.expireDate);
		// 800 − 720 leaves 80.00, and the expiry has moved six months past its old value.
		assertEquals("80.00", ParkServer.money(user.balance));

		// A 15-character ID is masked the same way: first four, six stars, last four.
		lookUp(activity, addLine("110105491231002").telPhone);
		waitFor(() -> text(activity, R.id.tv_id_number).equals("1101******1002"));
		ServiceArea.Line unnamed = addLine("11010519491231002X");
		// A line with no applicant name must still show its masked ID.
		unnamed.applyUser = null;
		lookUp(activity, unnamed.telPhone);
		waitFor(() -> text(activity, R.id.tv_id_number).equals("1101******002X"));
	}

	@Test
	public void asksForPhoneAndShowsNoDataForUnknownLine() {
		signIn("123456");
		RenewalsNetWorkActivity activity = start(RenewalsNetWorkActivity.class);
		// Empty input and a five-digit number each get their own message.
		lookUp(activity, "");
		assertEquals("请输入手机号码", toast());
		lookUp(activity, "12345");
		assertEquals("请输入正确的手机号码", toast());
		String phone = newPhone();
		type(activity, R.id.ct_it_phone, phone);
		tap(activity, R.id.btn_pay_order);
		// Paying before a lookup has confirmed a line is refused.
		assertEquals("请输入手机号码确定", toast());
		lookUp(activity, phone);
		waitFor(() -> activity.findViewById(R.id.tv_user_NoData).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.findViewById(R.id.ll_user_data).getVisibility());
		// For an unknown phone, the screen shows the no-data view and keeps no apply id to renew.
		assertTrue(activity.canRenewApply.getApplyId() == null);
	}
}
