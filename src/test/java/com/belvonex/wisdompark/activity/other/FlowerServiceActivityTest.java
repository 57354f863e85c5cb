/*
 * Checks that tapping the call row of FlowerServiceActivity opens a confirm dialog showing the
 * number from flower_tv_callNumber. Pressing ok must then start an ACTION_CALL intent for tel:
 * plus that number, and cancel must hide the dialog.
 */
package com.belvonex.wisdompark.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class FlowerServiceActivityTest extends ParkTestCase {

	@Test
	public void confirmsAndCallsTheShownNumber() {
		FlowerServiceActivity activity = start(FlowerServiceActivity.class);
		// The text is trimmed, so the dialog text and the tel: URI are both expected to carry the
		// number without surrounding spaces.
		String number = ((TextView) activity.findViewById(R.id.flower_tv_callNumber)).getText().toString().trim();
		tap(activity, R.id.flower_ll_callLayout);
		// The test reads activity.dialog directly, so that field must stay visible to this package
		// and must be set by the tap.
		TextView info = activity.dialog.getContentView().findViewById(R.id.dialogCheck_tv_info);
		assertEquals(number, info.getText().toString());
		activity.dialog.getContentView().findViewById(R.id.dialogCheck_tv_ok).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + number, call.getDataString());
		activity.dialog.getContentView().findViewById(R.id.dialogCheck_tv_cancel).performClick();
		assertFalse(activity.dialog.isShowing());
	}
}
