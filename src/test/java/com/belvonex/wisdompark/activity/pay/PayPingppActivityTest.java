/*
 * Runs a water order payment end to end. A signed-in user gets one order on the server, and
 * OrderInfoActivity lists it. Its pay button and the Alipay choice start PayPingppActivity for a
 * result, and that activity's pay button starts PaymentActivity. Each result code and intent is
 * handed back by hand with receiveResult, from the started activity to the one that started it.
 * The title of the final popup gives the outcome: with no result set the payment is expected to
 * fail, and PaymentActivity.setNextResult("success") turns it into success.
 */
package com.belvonex.wisdompark.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.order.OrderInfoActivity;
import com.belvonex.wisdompark.server.ParkServer;
import com.pingplusplus.android.PaymentActivity;

public class PayPingppActivityTest extends ParkTestCase {

	/** Pays a water order from the list by Alipay, through the billing stand-in behind the alias; the list's result title. */
	private static String payByAlipay() {
		ParkServer.User user = signIn("111111");
		server.addOrder(user, 1, "农夫山泉", 2, new BigDecimal("36"));
		OrderInfoActivity list = start(OrderInfoActivity.class);
		ListView rows = list.findViewById(R.id.orderInfo_lv_inform);
		// The list is polled rather than read at once, because its adapter may not be set or
		// filled yet when start returns.
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		// getView with a null convertView builds a fresh row for position 0. Clicking that row's
		// pay button is what is expected to open the dialog of payment ways.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_btn_pay_order).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payOrder_ll_payByAlipay) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.payOrder_ll_payByAlipay).performClick();
		IntentForResult toPay = shadowOf(list).getNextStartedActivityForResult();

		PayPingppActivity pay = start(PayPingppActivity.class, toPay.intent);
		assertEquals("送水支付", text(pay, R.id.payPing_tv_title));
		assertEquals("农夫山泉-2桶/箱", text(pay, R.id.payPing_tv_orderInfo));
		assertEquals("36.00元", text(pay, R.id.payPing_tv_money));
		tap(pay, R.id.payPing_bt_pay);
		waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
		IntentForResult toSdk = shadowOf(pay).getNextStartedActivityForResult();
		// targetActivity is compared instead of the component name, so the intent is expected to
		// resolve to a manifest alias whose target is PaymentActivity.
		assertEquals(PaymentActivity.class.getName(),
				pay.getPackageManager().resolveActivity(toSdk.intent, 0).activityInfo.targetActivity);
		PaymentActivity sdk = start(PaymentActivity.class, toSdk.intent);
		// The result code and intent that PaymentActivity set before finishing are passed to pay
		// by hand, and pay is expected to finish on receiving them.
		shadowOf(pay).receiveResult(toSdk.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
		assertTrue(pay.isFinishing());
		shadowOf(list).receiveResult(toPay.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		// The outcome popup is taken as the application's latest PopupWindow, so the list must
		// show it when it receives pay's result.
		TextView title = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.dialog_pay_success_tv_title);
		return title.getText().toString();
	}

	@Test
	public void unpaidChargeEndsInTheFailureDialog() {
		assertEquals("支付失败", payByAlipay());
	}

	@Test
	public void paidChargeShowsSuccess() {
		PaymentActivity.setNextResult("success");
		assertEquals("支付成功", payByAlipay());
	}
}
