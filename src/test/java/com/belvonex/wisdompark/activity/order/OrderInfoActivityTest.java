/*
 * Exercises the order list: paging, cancelling, row reuse and paying from the balance. Orders are
 * added straight to the test server, and open() waits for the list to reach the expected size.
 * Rows are read or clicked by asking the adapter for a fresh view, so status text and button
 * handlers come from the same getView call the list itself would make. Orders added later appear
 * first in the list.
 */
package com.belvonex.wisdompark.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class OrderInfoActivityTest extends ParkTestCase {

	private static OrderInfoActivity open(int rows) {
		OrderInfoActivity screen = start(OrderInfoActivity.class);
		waitFor(() -> screen.orderList.size() == rows);
		return screen;
	}

	private static String status(OrderInfoActivity screen, int row) {
		ListView list = screen.findViewById(R.id.orderInfo_lv_inform);
		// A null convertView makes the adapter build a new row, so the text reflects the current
		// orderList entry.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.item_order_status)).getText().toString();
	}

	private static void tapRow(OrderInfoActivity screen, int row, int button) {
		ListView list = screen.findViewById(R.id.orderInfo_lv_inform);
		// Clicking the built row's button works because getView attaches the handlers for that
		// position.
		list.getAdapter().getView(row, null, list).findViewById(button).performClick();
	}

	@Test
	public void listsOrdersPageByPage() {
		signIn("111111");
		OrderInfoActivity empty = start(OrderInfoActivity.class);
		// A user with no orders gets the no-data layout instead of an empty list.
		waitFor(() -> empty.noDataLayout.getVisibility() == View.VISIBLE);

		ParkServer.User user = signIn("111111");
		for (int i = 0; i < 31; i++) {
			server.addOrder(user, 2, "宽带续费", 3, new BigDecimal("150"));
		}
		// 31 orders fill one page of 30 and leave one for the next page.
		OrderInfoActivity screen = open(30);
		assertEquals("待支付", status(screen, 0));
		screen.onFooterLoad(screen.pullToRefreshView);
		waitFor(() -> screen.orderList.size() == 31);
		screen.onFooterLoad(screen.pullToRefreshView);
		// A load past the end shows the no-more-data message and adds nothing.
		waitForToast("暂无更多数据");
		assertEquals(31, screen.orderList.size());
	}

	@Test
	public void cancelsAnUnpaidOrder() {
		ParkServer.User user = signIn("111111");
		ParkServer.Order order = server.addOrder(user, 1, "农夫山泉", 2, new BigDecimal("36"));
		order.imgPath = "nfsq.png";
		OrderInfoActivity screen = open(1);
		tapRow(screen, 0, R.id.item_btn_cancel_order);
		waitForToast("撤单成功");
		assertEquals(2, order.orderStatus);
		// The list reloads after the cancel, and the row then reads as cancelled.
		waitFor(() -> screen.orderList.get(0).getOrderStatus() == 2);
		assertEquals("已撤单", status(screen, 0));
	}

	@Test
	public void networkRowDropsTheGoodsPicture() {
		ParkServer.User user = signIn("111111");
		server.addOrder(user, 2, "宽带续费", 3, new BigDecimal("150"));
		server.addOrder(user, 1, "农夫山泉", 2, new BigDecimal("36")).imgPath = "nfsq.png";
		OrderInfoActivity screen = open(2);
		ListView list = screen.findViewById(R.id.orderInfo_lv_inform);
		View row = list.getAdapter().getView(0, null, list);
		// Row 0 is the water order with a picture; reusing its view for the broadband row at
		// position 1 must clear the image so the old picture is not left showing.
		list.getAdapter().getView(1, row, list);
		assertNull(((ImageView) row.findViewById(R.id.item_iv_order_image)).getDrawable());
	}

	@Test
	public void paysFromTheBalanceWithThePayPassword() {
		ParkServer.User user = signIn("111111");
		setPayPassword(user, "135790");
		user.balance = new BigDecimal("50");
		ParkServer.Order big = server.addOrder(user, 2, "宽带续费", 6, new BigDecimal("300"));
		ParkServer.Order order = server.addOrder(user, 1, "农夫山泉", 2, new BigDecimal("36"));
		boolean[] paid = { false };
		// onPaid lets the test see that the server ran its payment hook.
		order.onPaid = () -> paid[0] = true;
		OrderInfoActivity screen = open(2);

		tapRow(screen, 1, R.id.item_btn_pay_order);
		waitFor(() -> screen.paySelectDialog != null && screen.paySelectDialog.isShowing());
		screen.paySelectDialog.findViewById(R.id.payOrder_ll_payByOnline).performClick();
		// Row 1 is the 300 broadband order, which a balance of 50 cannot cover, so the dialog
		// refuses before asking for a pin.
		assertEquals("你的余额不足,请充值", toast());
		screen.paySelectDialog.dismiss();

		tapRow(screen, 0, R.id.item_btn_pay_order);
		waitFor(() -> screen.paySelectDialog.isShowing());
		screen.paySelectDialog.findViewById(R.id.payOrder_ll_payByOnline).performClick();
		keyPin("246800");
		waitForToast("支付密码错误");
		// A wrong pin leaves the order unpaid.
		assertEquals(0, order.orderStatus);

		tapRow(screen, 0, R.id.item_btn_pay_order);
		waitFor(() -> screen.paySelectDialog.isShowing());
		screen.paySelectDialog.findViewById(R.id.payOrder_ll_payByOnline).performClick();
		keyPin("135790");
		waitFor(() -> screen.paySuccessDialog != null && screen.paySuccessDialog.isShowing());
		TextView title = screen.paySuccessDialog.getContentView().findViewById(R.id.dialog_pay_success_tv_title);
		assertEquals("支付成功", title.getText().toString());
		assertEquals(1, order.orderStatus);
		assertEquals(0, big.orderStatus);
		// Only the 36 order is paid: 50 − 36 = 14.00, recorded as one trade of 36.00, and the
		// broadband order stays unpaid.
		assertEquals("14.00", ParkServer.money(user.balance));
		assertEquals("36.00", ParkServer.money(user.trades.get(0).tradeMoney));
		assertEquals(true, paid[0]);
		// The list reloads within a second of the success dialog, so the looper is run forward
		// before waiting for the new status.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		waitFor(() -> screen.orderList.get(0).getOrderStatus() == 1);
		assertEquals("已支付", status(screen, 0));
	}
}
