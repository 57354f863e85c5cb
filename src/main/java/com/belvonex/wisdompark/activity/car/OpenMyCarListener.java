package com.belvonex.wisdompark.activity.car;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.CarNum;

/**
 * Opens MyCarActivity from a row of the adapter's owning activity with the row's carNo and its
 * month card's startTime and endTime. No result is awaited.
 */
class OpenMyCarListener implements View.OnClickListener {
	final CarPayMoneyActivity2.CarAdapter holder;
	final CarNum carNum;

	OpenMyCarListener(CarPayMoneyActivity2.CarAdapter holder, CarNum carNum) {
		this.holder = holder;
		this.carNum = carNum;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.activity,MyCarActivity.class);
		intent.putExtra("carNo", carNum.getCarNum());
		intent.putExtra("startTime", carNum.getStartTime());
		intent.putExtra("endTime", carNum.getEndTime());
		holder.activity.startActivity(intent);
	}
}
