/*
 * Drives the profile screen end to end against the in-process test server. Each test seeds a
 * profile, starts the screen, taps a row, and then checks both the text the screen shows and the
 * fields the server now holds. Screens opened for result are started by hand from the captured
 * intent, and their result is fed back with receiveResult, because Robolectric does neither step
 * on its own. The birthday tests work the popup's year, month and day pickers directly and fire
 * their change listeners themselves.
 */
package com.belvonex.wisdompark.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.utils.app.ParkApplication;

public class UserInfoActivityTest extends MeTestCase {

	/** Taps the row, runs the screen it opens for result to the end and hands its result back. */
	private static <T extends Activity> T openForResult(UserInfoActivity info, int row, Class<T> type) {
		tap(info, row);
		// Tapping only records the start request; pulling it here lets the target class be checked
		// and the same intent be reused to start it.
		ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(type.getName(), started.intent.getComponent().getClassName());
		return start(type, started.intent);
	}

	/** Picks that year and month in the birthday popup and confirms. */
	private static void pickBirthday(UserInfoActivity info, int year, int month) {
		tap(info, R.id.userInfo_ll_birthday);
		View popup = info.birthdayPicker.getContentView();
		NumberPicker years = (NumberPicker) popup.findViewById(R.id.np_year);
		int old = years.getValue();
		years.setValue(year);
		// NumberPicker.setValue does not notify its listener, so the listener the popup registered
		// is called by hand; without it the popup would keep the old year when OK is pressed.
		shadowOf(years).getOnValueChangeListener().onValueChange(years, old, year);
		NumberPicker months = (NumberPicker) popup.findViewById(R.id.np_month);
		old = months.getValue();
		months.setValue(month);
		shadowOf(months).getOnValueChangeListener().onValueChange(months, old, month);
		// The day picker is left alone, so the profile's day carries over: picking 1990 and 6 on a
		// day-3 profile gives 1990/06/03.
		popup.findViewById(R.id.dialogDate_bt_ok).performClick();
	}

	@Test
	public void showsTheProfile() {
		ParkServer.User user = profile();
		UserInfoActivity info = start(UserInfoActivity.class);
		assertEquals("小明", text(info, R.id.userInfo_tv_username));
		assertEquals("男", text(info, R.id.userInfo_tv_sex));
		assertEquals("1988/05/03", text(info, R.id.userInfo_tv_birthday));
		// The phone is masked by keeping the first three characters and everything from index 7
		// on, with four stars in between.
		assertEquals(user.phoneNumber.substring(0, 3) + "****" + user.phoneNumber.substring(7), text(info, R.id.userInfo_tv_phone));
	}

	@Test
	public void changesTheNickname() {
		ParkServer.User user = profile();
		UserInfoActivity info = start(UserInfoActivity.class);
		UserNameActivity name = openForResult(info, R.id.userInfo_ll_username, UserNameActivity.class);
		assertEquals("小明", text(name, R.id.et_name));
		// Clears the name field so the next submit hits the empty-nickname check.
		tap(name, R.id.iv_flush);
		name.subtitleView.performClick();
		assertEquals("昵称不能为空!", toast());
		type(name, R.id.et_name, "阿明");
		name.subtitleView.performClick();
		waitForToast("修改成功!");
		assertEquals("阿明", user.name);
		// The name screen finishes on a delay after the success message; running the main looper
		// 1100 ms forward gets past it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(name.isFinishing());
		shadowOf(info).receiveResult(new Intent(info, UserNameActivity.class), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
		assertEquals("阿明", text(info, R.id.userInfo_tv_username));
	}

	@Test
	public void changesTheSex() {
		ParkServer.User user = profile();
		UserInfoActivity info = start(UserInfoActivity.class);
		AlertDialogToSelectSexActivity sex = openForResult(info, R.id.userInfo_ll_sex, AlertDialogToSelectSexActivity.class);
		assertEquals(View.VISIBLE, sex.findViewById(R.id.iv_sex_men).getVisibility());
		tap(sex, R.id.ll_sex_women);
		waitFor(sex::isFinishing);
		assertEquals("0", user.sex);
		shadowOf(info).receiveResult(new Intent(info, AlertDialogToSelectSexActivity.class), shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
		assertEquals("女", text(info, R.id.userInfo_tv_sex));
	}

	@Test
	public void changesTheBirthdayInThePopup() {
		ParkServer.User user = profile();
		AccountUser cached = ParkApplication.getInstance().getAccountUser();
		UserInfoActivity info = start(UserInfoActivity.class);
		// Starting the screen replaces the cached account user with a fresh one; editing before
		// that lands could let the refresh overwrite the change.
		waitFor(() -> ParkApplication.getInstance().getAccountUser() != cached);
		pickBirthday(info, 1990, 6);
		assertEquals("1990/06/03", text(info, R.id.userInfo_tv_birthday));
		waitForToast("修改成功!");
		assertEquals("1990/06/03", user.birthday);
		// Saving the birthday must not clear the other profile fields, such as the name.
		assertEquals("小明", user.name);

		AlertDialogToSelectSexActivity sex = openForResult(info, R.id.userInfo_ll_sex, AlertDialogToSelectSexActivity.class);
		tap(sex, R.id.ll_sex_secret);
		waitFor(sex::isFinishing);
		assertEquals("2", user.sex);
		// Likewise, saving the sex keeps the birthday just chosen.
		assertEquals("1990/06/03", user.birthday);

		pickBirthday(info, 1988, 5);
		waitFor(() -> user.birthday.equals("1988/05/03"));
	}

	/**
	 * Does the same set-then-notify step as pickBirthday for any one picker and returns that
	 * picker so its range can be checked.
	 */
	private static NumberPicker spin(View popup, int id, int value) {
		NumberPicker picker = (NumberPicker) popup.findViewById(id);
		int old = picker.getValue();
		picker.setValue(value);
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
		return picker;
	}

	@Test
	public void birthdayPopupReturnsTheDayItShows() {
		profile();
		UserInfoActivity info = start(UserInfoActivity.class);
		tap(info, R.id.userInfo_ll_birthday);
		View popup = info.birthdayPicker.getContentView();
		NumberPicker days = spin(popup, R.id.np_day, 31);
		spin(popup, R.id.np_month, 6);
		// Moving to June with day 31 selected resets the day to 1 rather than clamping it to 30.
		assertEquals(1, days.getValue());
		spin(popup, R.id.np_month, 2);
		spin(popup, R.id.np_day, 29);
		spin(popup, R.id.np_year, 1989);
		// Day 29 is past February 1989's 28-day limit, so the day resets to 1 again and the
		// confirmed date reads 1989/02/01.
		assertEquals(28, days.getMaxValue());
		popup.findViewById(R.id.dialogDate_bt_ok).performClick();
		assertEquals("1989/02/01", text(info, R.id.userInfo_tv_birthday));
		waitForToast("修改成功!");
	}
}
