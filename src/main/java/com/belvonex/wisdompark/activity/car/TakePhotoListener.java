/*
 * Click handler for a dialog option. It launches the camera to save its photo to a fixed file,
 * then closes the dialog.
 */
package com.belvonex.wisdompark.activity.car;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.belvonex.wisdompark.utils.app.AppConstants;

import java.io.File;

class TakePhotoListener implements View.OnClickListener {

	final OpenMonthCardActivity activity;
	final Dialog dialog;

	TakePhotoListener(OpenMonthCardActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full-size image to the static OpenMonthCardActivity.imgurl
		// followed by AppConstants.licenseFileName, so every photo targets the same path.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(OpenMonthCardActivity.imgurl + AppConstants.licenseFileName)));
		// Request code 2 separates this result from the gallery pick's code 1.
		activity.startActivityForResult(intent, 2);
		dialog.dismiss();
	}
}
