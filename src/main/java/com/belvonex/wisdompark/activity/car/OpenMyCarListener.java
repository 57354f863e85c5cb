package com.belvonex.wisdompark.activity.car;

import android.content.Intent;
import android.view.View;

/**
 * Opens MyCarActivity from a row of the adapter's owning activity. No extras are passed and no
 * result is awaited.
 */
class OpenMyCarListener implements View.OnClickListener {
	final CarPayMoneyActivity2.CarAdapter holder;

	OpenMyCarListener(CarPayMoneyActivity2.CarAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.startActivity(new Intent(holder.activity,MyCarActivity.class));
	}
}
