/*
 * Walks the month-card application screen end to end. It picks a card type through a
 * result-returning dialog activity, then chooses a licence photo from the gallery, which triggers
 * a crop request. Submitting shows a success dialog. A separate test checks that the type dialog
 * marks the current type and returns the tapped one.
 */
package com.belvonex.wisdompark.activity.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class OpenMonthCardActivityTest extends ParkTestCase {

	@Test
	public void picksTypeAndLicenceAndSubmits() {
		signIn("111111");
		OpenMonthCardActivity screen = start(OpenMonthCardActivity.class);
		tap(screen, R.id.openMonth_ll_monthType);
		IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(AlertDialogToSelectMonthTypeActivity.class.getName(), pick.intent.getComponent().getClassName());
		// The returned type value "210" is shown as is in the type's money field.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("type", "210"));
		assertEquals("210", ((TextView) screen.findViewById(R.id.openMonth_tv_monthType_money)).getText().toString());

		tap(screen, R.id.openMonth_btn_drive_license);
		// Choosing the picture option starts a gallery pick for a result.
		ShadowDialog.getLatestDialog().findViewById(R.id.open_tv_from_pictrue).performClick();
		IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		// The gallery result leads straight to a crop request, started for its own result.
		shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		Bitmap photo = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
		// The cropped bitmap comes back in the "data" extra, and once it is set the licence button
		// is hidden.
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertEquals(View.GONE, screen.findViewById(R.id.openMonth_btn_drive_license).getVisibility());

		tap(screen, R.id.openMonth_bt_upload);
		// Submitting shows a success dialog titled "提交成功", which ok dismisses.
		TextView title = screen.successDailog.getContentView().findViewById(R.id.dialog_pay_success_tv_title);
		assertEquals("提交成功", title.getText().toString());
		screen.successDailog.getContentView().findViewById(R.id.dialog_pay_success_bt_ok).performClick();
		assertEquals(false, screen.successDailog.isShowing());
	}

	@Test
	public void typeDialogMarksCurrentAndReturnsChoice() {
		AlertDialogToSelectMonthTypeActivity dialog = start(AlertDialogToSelectMonthTypeActivity.class,
				new Intent().putExtra("current_type", "210"));
		// Current type "210" shows the fix icon and hides the normal one.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_monthtype_fix).getVisibility());
		assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_monthtype_nomal).getVisibility());
		tap(dialog, R.id.ll_monthtype_goods_car);
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		// Tapping the goods-car row returns "220" with RESULT_OK.
		assertEquals("220", shadowOf(dialog).getResultIntent().getStringExtra("type"));
	}
}
