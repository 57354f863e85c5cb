/*
 * Opens the order detail screen from an intent carrying an order key and type, then checks what it
 * shows or pays the order from the wallet. Here, water orders (type 1) are opened by their order
 * number and broadband orders (type 2) by their order id. The quantity is labelled according to
 * the order type.
 */
package com.belvonex.wisdompark.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class OrderInfoDetailActivityTest extends ParkTestCase {

	@Test
	public void showsAWaterOrderOpenedByItsNumber() {
		ParkServer.User user = signIn("111111");
		ParkServer.Order order = server.addOrder(user, 1, "农夫山泉", 2, new BigDecimal("36"));
		OrderInfoDetailActivity screen = start(OrderInfoDetailActivity.class,
				new Intent().putExtra("orderId", order.orderNo).putExtra("orderType", 1));
		waitFor(() -> text(screen, R.id.tv_order_no).equals(order.orderNo));
		assertEquals("农夫山泉", text(screen, R.id.tv_order_name));
		// A water order shows its quantity with a per-case unit, whereas a broadband order shows
		// months.
		assertEquals("2桶/箱", text(screen, R.id.tv_order_num));
		// Only the date part of the creation time is shown.
		assertEquals(order.createDate.substring(0, 10), text(screen, R.id.tv_order_date));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_pay_money).getVisibility());
	}

	@Test
	public void paysABroadbandOrderFromTheBalance() {
		ParkServer.User user = signIn("111111");
		setPayPassword(user, "135790");
		user.balance = new BigDecimal("200");
		ParkServer.Order order = server.addOrder(user, 2, "宽带续费", 3, new BigDecimal("150"));
		OrderInfoDetailActivity screen = start(OrderInfoDetailActivity.class,
				new Intent().putExtra("orderId", order.orderId).putExtra("orderType", 2));
		// Waits for both the order and the wallet, which load separately, so the payment sees the
		// 200 balance.
		waitFor(() -> text(screen, R.id.tv_order_num).equals("3个月") && screen.walletMoney == 200);
		assertTrue(text(screen, R.id.tv_order_total_money).startsWith("150"));
		tap(screen, R.id.btn_pay_order);
		// The pay dialog exists as soon as the button is tapped, so it is clicked without waiting.
		screen.paySelectDialog.findViewById(R.id.payOrder_ll_payByOnline).performClick();
		keyPin("135790");
		waitFor(() -> screen.paySuccessDialog != null);
		assertEquals("支付成功", ((TextView) screen.paySuccessDialog.getContentView().findViewById(R.id.dialog_pay_success_tv_title)).getText().toString());
		assertEquals(1, order.orderStatus);
		// 200 − 150 leaves 50.00.
		assertEquals("50.00", ParkServer.money(user.balance));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// The screen closes itself within a second of a successful payment.
		assertTrue(screen.isFinishing());
	}
}
