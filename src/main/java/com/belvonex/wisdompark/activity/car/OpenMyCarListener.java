package com.belvonex.wisdompark.activity.car;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.CarNum;

/**
 * Opens MyCarActivity from a row of the adapter's owning activity with the row's carNo and its
 * month card's startTime and endTime. No result is awaited.
 */
class OpenMyCarListener implements View.OnClickListener {
	final CarPayMoneyActivity2.CarAdapter adapter;
	final CarNum carNum;

	OpenMyCarListener(CarPayMoneyActivity2.CarAdapter adapter, CarNum carNum) {
		this.adapter = adapter;
		this.carNum = carNum;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,MyCarActivity.class);
		intent.putExtra("carNo", carNum.getCarNum());
		intent.putExtra("startTime", carNum.getStartTime());
		intent.putExtra("endTime", carNum.getEndTime());
		adapter.activity.startActivity(intent);
	}
}
