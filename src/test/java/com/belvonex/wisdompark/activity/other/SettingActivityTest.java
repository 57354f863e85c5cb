/*
 * Drives SettingActivity for a signed-in user: the version label and update-check toast, the push
 * sound toggle, and sign-out. The sound test links this screen to push handling through
 * PushInfoReceiverTest.push. It expects the notification to use only vibration once sound is off,
 * and a freshly started SettingActivity to read the switch back as off, so the choice must outlive
 * the activity instance. Sign-out must open LoginActivity, finish the screen and clear both the
 * auth token and the account user.
 */
package com.belvonex.wisdompark.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.PushInfoReceiverTest;
import com.belvonex.wisdompark.activity.login.LoginActivity;
import com.belvonex.wisdompark.utils.app.ParkApplication;

public class SettingActivityTest extends ParkTestCase {

	@Test
	public void showsVersionAndChecksForUpdate() {
		signIn("123456");
		SettingActivity activity = start(SettingActivity.class);
		assertEquals("当前版本号 1.0", ((TextView) activity.findViewById(R.id.setting_tv_version)).getText().toString());
		tap(activity, R.id.setting_checkUpdateLayout);
		assertEquals("已是最新版本", toast());
	}

	@Test
	public void turningPushSoundOffLeavesOnlyVibration() {
		signIn("123456");
		SettingActivity activity = start(SettingActivity.class);
		ToggleButton sound = activity.findViewById(R.id.setting_toggle_sound);
		// Sound starts on for a newly signed-in user, so the tap below is expected to switch it
		// off.
		assertTrue(sound.isChecked());
		tap(activity, R.id.setting_toggle_sound);
		assertEquals("已关闭推送声音", toast());
		Notification notification = PushInfoReceiverTest.push(10001, "{\"title\":\"缴费提醒\",\"context\":\"宽带即将到期\"}");
		assertEquals(Notification.DEFAULT_VIBRATE, notification.defaults);
		SettingActivity again = start(SettingActivity.class);
		// A second instance shows the switch off, so the setting must be stored outside the first
		// activity rather than held only in its views.
		assertFalse(((ToggleButton) again.findViewById(R.id.setting_toggle_sound)).isChecked());
	}

	@Test
	public void signsOutToLogin() {
		signIn("123456");
		SettingActivity activity = start(SettingActivity.class);
		tap(activity, R.id.setting_tv_signout);
		assertEquals("注销成功!", toast());
		assertEquals(LoginActivity.class.getName(), next(activity));
		assertTrue(activity.isFinishing());
		assertNull(ParkApplication.getInstance().getAuthToken(activity));
		assertNull(ParkApplication.getInstance().getAccountUser());
	}
}
