/*
 * Opens the category chooser for the address being edited, passing the current category as the
 * "category" extra.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.activity.express.ChoiceCategoryActivity;

class CategoryChoiceClickListener implements View.OnClickListener {
	private final EditReceiveAddressActivity activity;
	CategoryChoiceClickListener(EditReceiveAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChoiceCategoryActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("category", activity.category);
		// Request code 1021 is how the edit activity tells this chooser's result apart from other
		// results.
		activity.startActivityForResult(intent, 1021);
	}
}
