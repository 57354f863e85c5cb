/*
 * Checks ParkGuideActivity's phone entries. Cancelling the confirm dialog of tv_park_serve_3 must
 * start nothing. Tapping tv_park_guide11 must show its own trimmed text in the dialog, and ok must
 * start an intent whose data is tel: plus that text.
 */
package com.belvonex.wisdompark.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class ParkGuideActivityTest extends ParkTestCase {

	@Test
	public void callsTheTappedEntrysNumberOnlyWhenConfirmed() {
		ParkGuideActivity activity = start(ParkGuideActivity.class);
		tap(activity, R.id.tv_park_serve_3);
		activity.dialog.getContentView().findViewById(R.id.dialogCheck_tv_cancel).performClick();
		// Null proves that cancel started no activity. This call removes any intent it returns, so
		// the later read sees only what the ok click starts.
		assertNull(shadowOf(activity).getNextStartedActivity());

		String number = ((TextView) activity.findViewById(R.id.tv_park_guide11)).getText().toString().trim();
		tap(activity, R.id.tv_park_guide11);
		assertEquals(number, ((TextView) activity.dialog.getContentView().findViewById(R.id.dialogCheck_tv_info)).getText().toString());
		activity.dialog.getContentView().findViewById(R.id.dialogCheck_tv_ok).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals("tel:" + number, call.getDataString());
	}
}
