/*
 * Drives the express send form against the test server. It seeds a default sender address, starts
 * the form, fills the receiver fields, and checks both what the form shows and which intent it
 * starts. SubmitIndentActivityTest reuses submitForm and feeds the intent it returns to the next
 * screen. The order inside submitForm matters. The sender must exist before the activity starts,
 * because the form loads it on start. The submit tap must come after every field is typed.
 */
package com.belvonex.wisdompark.activity.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.Commit;
import com.belvonex.wisdompark.server.AddressArea;
import com.belvonex.wisdompark.server.ParkServer;

public class CESendFileActivityTest extends ParkTestCase {

	/** A default sending address of the user: building A栋, floor 3, room 301. */
	public static void addSender(ParkServer.User user) {
		// The map is passed verbatim to AddressArea.add, including the isDefautl key. The address
		// value packs building, floor, room and site with hyphens. The form later shows only the
		// building and room parts, as loadsTheDefaultSenderOrAsksForOne checks.
		AddressArea.add(server, user, Map.of("addressType", "2", "name", "张三", "phone", "13800000001",
				"address", "A栋-3-301室-科技园", "isDefautl", "1", "addressArea", "广东-深圳市-宝安区"));
	}

	/** The send form of a new user filled for 李四 and submitted; returns the intent of the quotes screen. */
	static Intent submitForm(ParkServer.User user, boolean cheap) {
		addSender(user);
		CESendFileActivity activity = start(CESendFileActivity.class);
		// Waits until the sender name appears, so the taps below do not run ahead of the sender
		// load.
		waitFor(() -> text(activity, R.id.express_sendFile_tv_sendName).equals("张三"));
		if (cheap) {
			tap(activity, R.id.express_sendFile_cheap);
			// getCurrent picks the drawable for the view's current state. Its fill must be
			// my_top_green, which proves the cheap option became selected.
			GradientDrawable checked = (GradientDrawable) activity.cheapRadio.getBackground().getCurrent();
			assertEquals(activity.getColor(R.color.my_top_green), checked.getColor().getDefaultColor());
		}
		type(activity, R.id.express_sendFile_et_receiveName, "李四");
		type(activity, R.id.express_sendFile_et_receivePhone, "13900000002");
		// Text is typed straight into the region view here, which skips the region picker that
		// picksSenderReceiverAndRegion drives.
		type(activity, R.id.tv_area_select2, "广东省-深圳市-南山区");
		type(activity, R.id.express_sendFile_et_receiveAddress, "科技路1号");
		tap(activity, R.id.express_sendFile_bt_submit);
		// A one-element array lets the lambda store the intent it finds, because locals captured
		// by a lambda must be effectively final.
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent from the queue it reads, so the intent is kept
		// in next[0] on the poll that first sees it.
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void loadsTheDefaultSenderOrAsksForOne() {
		signIn("123456");
		CESendFileActivity empty = start(CESendFileActivity.class);
		// With no address on the server, the form prompts the user to choose one.
		waitFor(() -> text(empty, R.id.express_sendFile_sendInfo).equals("当前无默认发货地址,请选择"));
		// The sender block stays hidden until a sender exists.
		assertEquals(View.GONE, empty.selectSendLayout.getVisibility());

		// A new sign-in, this time with the sender added; the form should then report it as the
		// default.
		addSender(signIn("123456"));
		CESendFileActivity activity = start(CESendFileActivity.class);
		waitFor(() -> text(activity, R.id.express_sendFile_sendInfo).equals("当前发货地址为默认地址"));
		assertEquals(View.VISIBLE, activity.selectSendLayout.getVisibility());
		assertEquals("13800000001", text(activity, R.id.express_sendFile_tv_sendPhone));
		// The area field shows only the building and room parts of the stored address.
		assertEquals("A栋 301室", text(activity, R.id.express_sendFile_tv_sendArea));
	}

	@Test
	public void picksSenderReceiverAndRegion() {
		signIn("123456");
		CESendFileActivity activity = start(CESendFileActivity.class);
		tap(activity, R.id.express_sendFile_sendAddressLayout);
		// The tap starts a picker for a result. The test never runs that picker and instead hands
		// back a result with code 1022, carrying a chosen sender.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(pick, 1022, new Intent().putExtra("id", "9").putExtra("name", "王五")
				.putExtra("phone", "13700000003").putExtra("buildArea", "B栋").putExtra("floor", "2").putExtra("addressDetail", "201室"));
		// A picked sender drops the word for default from the info text.
		assertEquals("当前发货地址为", text(activity, R.id.express_sendFile_sendInfo));
		assertEquals("B栋 201室", text(activity, R.id.express_sendFile_tv_sendArea));

		tap(activity, R.id.express_sendFile_ib_address_book);
		pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Result code 1012 carries an address-book contact. Its province, city and area are joined
		// with hyphens into the region field.
		shadowOf(activity).receiveResult(pick, 1012, new Intent().putExtra("name", "李四").putExtra("phone", "13900000002")
				.putExtra("address", "科技路1号").putExtra("province", "广东省").putExtra("city", "深圳市").putExtra("area", "南山区"));
		assertEquals("李四", text(activity, R.id.express_sendFile_et_receiveName));
		assertEquals("广东省-深圳市-南山区", text(activity, R.id.tv_area_select2));

		tap(activity, R.id.tv_area_select2);
		pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The region picker is handed the current district, here the one taken from the contact.
		assertEquals("南山区", pick.getStringExtra("area"));
		// The picker answers with RESULT_OK and the extras proviceName, cityName and areaName,
		// whose keys are used exactly as written.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("proviceName", "湖南省")
				.putExtra("cityName", "长沙市").putExtra("areaName", "岳麓区"));
		assertEquals("湖南省-长沙市-岳麓区", text(activity, R.id.tv_area_select2));
	}

	@Test
	public void refusesAnEmptyReceiver() {
		signIn("123456");
		CESendFileActivity activity = start(CESendFileActivity.class);
		// Submitting with an empty receiver name gives a toast, and the assertion below confirms
		// no activity was started.
		tap(activity, R.id.express_sendFile_bt_submit);
		assertEquals("收件人姓名不能为空", toast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void quotesTheCouriersCheapestFirstWhenAsked() {
		// Without the cheap option, priorityRequire is 1 and the quotes come in their time-first
		// order.
		Intent timeFirst = submitForm(signIn("123456"), false);
		assertEquals(SubmitIndentActivity.class.getName(), timeFirst.getComponent().getClassName());
		assertEquals("1", timeFirst.getStringExtra("priorityRequire"));
		assertEquals("顺丰速运", ((List<Commit>) timeFirst.getSerializableExtra("commit")).get(0).expreName);

		// The cheap option sets priorityRequire to 2 and puts the lowest first fee, 10, at the
		// head of the three quotes. The area extra carries only the sender's building part.
		Intent cheap = submitForm(signIn("123456"), true);
		assertEquals("2", cheap.getStringExtra("priorityRequire"));
		List<Commit> quotes = (List<Commit>) cheap.getSerializableExtra("commit");
		assertEquals(3, quotes.size());
		assertEquals("中通快递", quotes.get(0).expreName);
		assertEquals("10", quotes.get(0).firstFee);
		assertEquals("A栋", cheap.getStringExtra("area"));
	}
}
