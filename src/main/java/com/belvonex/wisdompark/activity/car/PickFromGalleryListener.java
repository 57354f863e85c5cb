/*
 * Click handler for a dialog option. It starts the system image picker on external storage with
 * request code 1, then closes the dialog.
 */
package com.belvonex.wisdompark.activity.car;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickFromGalleryListener implements View.OnClickListener {

	final OpenMonthCardActivity activity;
	final Dialog dialog;

	PickFromGalleryListener(OpenMonthCardActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The result returns to the activity with request code 1, which tells it apart from the
		// camera's code 2.
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
		dialog.dismiss();
	}
}
