/*
 * Walks the whole car month-card flow from the main screen. It first checks the home screen's
 * open-card shortcut, then links a plate, opens its card screen and picks an end date three days
 * past the start. It pays first with a wrong PIN, then with the right one, and checks the plate's
 * term, the user's balance and the trade record on the server. Each next screen is started by
 * follow from the intent the previous one recorded.
 */
package com.belvonex.wisdompark.activity.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.NumberPicker;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.MainActivity;
import com.belvonex.wisdompark.server.CarOrderArea;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.view.PassInputEditext;

public class CarPayMoneyActivity2Test extends ParkTestCase {

	/**
	 * NumberPicker.setValue does not call the change listener, so the listener is read by
	 * reflection and called by hand to update the dialog as a user's scroll would.
	 */
	private static void pick(NumberPicker picker, int value) {
		picker.setValue(value);
		ReflectionHelpers.<NumberPicker.OnValueChangeListener>getField(picker, "mOnValueChangeListener").onValueChange(picker, 0, value);
	}

	/** Starts the activity that from started last, checking it is of that type. */
	private static <T extends Activity> T follow(Activity from, Class<T> type) {
		// Fails unless the last started intent targets the expected activity class, then launches
		// that same intent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	private static void payWith(RoboletDredgeActivity screen, String pin) {
		PassInputEditext pass = screen.findViewById(R.id.roboletDredge_et_pass);
		// Clearing first lets the same confirm screen be reused after a wrong PIN.
		pass.setText("");
		for (char c : pin.toCharArray()) {
			// Digits go in one at a time through setEditText before setInputComplete, as the PIN
			// box receives them.
			pass.setEditText(String.valueOf(c));
		}
		pass.setInputComplete();
		tap(screen, R.id.roboletDredge_btn_pay);
	}

	/** Taps the car home's first row and returns the MyCarActivity it opens. */
	private static MyCarActivity openFirstRow(CarPayMoneyActivity2 home) {
		ListView list = home.findViewById(R.id.car_pay_listview);
		// Only one plate is linked in this flow, so the list must hold exactly one row before the
		// first row is opened.
		waitFor(() -> list.getAdapter().getCount() == 1);
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_ll_nomal_month_card).performClick();
		return follow(home, MyCarActivity.class);
	}

	@Test
	public void linksAPlateAndOpensItsMonthCardFromTheTile() {
		ParkServer.User user = signIn("111111");
		setPayPassword(user, "135790");
		// A balance of 100 leaves 50.00 after the 50.0 charge asserted below.
		user.balance = new BigDecimal("100");
		MainActivity main = start(MainActivity.class);
		tap(main, R.id.main_ll_carpay);
		// Built through a controller so the home screen can later be paused and resumed to reload
		// its list.
		ActivityController<CarPayMoneyActivity2> controller = Robolectric.buildActivity(CarPayMoneyActivity2.class, shadowOf(main).getNextStartedActivity()).setup();
		CarPayMoneyActivity2 home = controller.get();
		// The home's first load (no plates yet) is in before a plate is linked.
		waitFor(() -> ShadowLog.getLogsForTag("info/gainCar").size() == 1);
		tap(home, R.id.carpay_tv_open_month_card);
		assertEquals(OpenMonthCardActivity.class.getName(), next(home));

		tap(home, R.id.tv_top_title2);
		CarRelevanceActivity link = follow(home, CarRelevanceActivity.class);
		type(link, R.id.carRelevance_et_carNum, "粤B61616");
		tap(link, R.id.carRelevance_bt_ok);
		waitForToast("关联成功!");
		// Resuming the home screen reloads it, so the newly linked plate appears as its single
		// row.
		controller.pause().resume();
		MyCarActivity car = openFirstRow(home);
		assertEquals("粤B61616", text(car, R.id.myCar_tv_car_no));

		tap(car, R.id.myCar_bt_card_pay);
		RoboletPayActivity pay = follow(car, RoboletPayActivity.class);
		assertEquals("粤B61616", text(pay, R.id.robolet_tv_modifaction1));
		// The term starts at one day, priced 12.5.
		waitFor(() -> text(pay, R.id.Rebolet_privilege_money).equals("12.5元"));
		DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy/MM/dd");
		// End date = start + 3 days; with both ends counted the term is 4 days, and 4 × 12.5 gives
		// "50.0元".
		LocalDate date = LocalDate.parse(pay.startTime, format).plusDays(3);
		String end = date.format(format);
		tap(pay, R.id.robolet_tv_take);
		pick(pay.dpd.getContentView().findViewById(R.id.np_year), date.getYear());
		pick(pay.dpd.getContentView().findViewById(R.id.np_month), date.getMonthValue());
		pick(pay.dpd.getContentView().findViewById(R.id.np_day), date.getDayOfMonth());
		pay.dpd.getContentView().findViewById(R.id.dialogDate_bt_ok).performClick();
		assertEquals(end, text(pay, R.id.robolet_textView22));
		assertEquals("4天", text(pay, R.id.Robolet_effect_day));
		assertEquals("50.0元", text(pay, R.id.Rebolet_privilege_money));

		tap(pay, R.id.robolet_btn_pay);
		RoboletDredgeActivity confirm = follow(pay, RoboletDredgeActivity.class);
		CarOrderArea.Car plate = CarOrderArea.cars.get(user.phoneNumber).get(0);
		payWith(confirm, "246800");
		waitForToast("支付密码错误");
		// A wrong PIN must leave the plate without an end time.
		assertEquals("", plate.endTime);
		payWith(confirm, "135790");
		waitForToast("支付成功");
		assertEquals(pay.startTime, plate.startTime);
		assertEquals(end, plate.endTime);
		assertEquals(4, plate.days);
		// 100 − 50 = 50.00, and the newest trade records the plate and the same 50.00.
		assertEquals("50.00", ParkServer.money(user.balance));
		assertEquals("月卡开通 粤B61616", user.trades.get(0).tradeContext);
		assertEquals("50.00", ParkServer.money(user.trades.get(0).tradeMoney));

		// Advancing 1000 ms lets the confirm screen's delayed finish run; it has also started the
		// car home screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(confirm.isFinishing());
		MyCarActivity again = openFirstRow(follow(confirm, CarPayMoneyActivity2.class));
		// The reopened card shows the paid term as start "至" end.
		assertEquals(pay.startTime + "至" + end, text(again, R.id.myCar_tv_availableTime));

		// Picking the start day after a later one counts one day again.
		tap(pay, R.id.robolet_tv_take);
		// Confirming the date dialog again, with no new pick, sets the term back to one day.
		pay.dpd.getContentView().findViewById(R.id.dialogDate_bt_ok).performClick();
		assertEquals("1天", text(pay, R.id.Robolet_effect_day));
		// One day costs the base 12.5 again.
		assertEquals("12.5元", text(pay, R.id.Rebolet_privilege_money));
	}
}
