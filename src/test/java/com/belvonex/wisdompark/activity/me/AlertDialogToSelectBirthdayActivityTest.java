/*
 * Opens the birthday picker with a birthday extra, changes the date and confirms. The server
 * stores the new birthday, and after a short delay the screen finishes with RESULT_OK and the new
 * date in its result intent.
 */
package com.belvonex.wisdompark.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;

import java.time.Duration;

import org.junit.Test;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class AlertDialogToSelectBirthdayActivityTest extends MeTestCase {

	@Test
	public void changesTheBirthday() {
		ParkServer.User user = profile();
		AlertDialogToSelectBirthdayActivity dialog = start(AlertDialogToSelectBirthdayActivity.class,
				new Intent().putExtra("birthday", "1988/05/03"));
		DatePicker picker = (DatePicker) dialog.findViewById(R.id.dpPicker);
		// DatePicker months count from 0, so May in 1988/05/03 reads as 4, and updateDate(1991, 6,
		// 9) means July 9, stored unpadded as "1991/7/9".
		assertEquals(4, picker.getMonth());
		picker.updateDate(1991, 6, 9);
		tap(dialog, R.id.positiveButton);
		waitForToast("修改成功!");
		assertEquals("1991/7/9", user.birthday);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(dialog.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		assertEquals("1991/7/9", shadowOf(dialog).getResultIntent().getStringExtra("birthday"));
	}
}
