/*
 * Click handler that opens CitySelectActivity preloaded with EditReceiveAddressActivity's current
 * province, city and county fields.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

class EditCitySelectClickListener implements View.OnClickListener {
	private final EditReceiveAddressActivity activity;
	EditCitySelectClickListener(EditReceiveAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CitySelectActivity.class);
		// If a CitySelectActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP brings it back
		// and clears the activities above it, rather than stacking another.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The current province, city and county go in under "province", "city" and "area". The
		// pick returns under request code 100.
		intent.putExtra("province", activity.province);
		intent.putExtra("city", activity.city);
		intent.putExtra("area", activity.county);
		activity.startActivityForResult(intent, 100);
	}
}
