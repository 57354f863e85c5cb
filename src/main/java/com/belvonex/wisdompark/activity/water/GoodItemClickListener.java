package com.belvonex.wisdompark.activity.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens the order page for the tapped product.
 */
class GoodItemClickListener implements AdapterView.OnItemClickListener {
	final WaterServiceActivity activity;

	GoodItemClickListener(WaterServiceActivity paramWaterServiceActivity) {
		this.activity = paramWaterServiceActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		Intent localIntent = new Intent(this.activity,
				WaterSubmitActivity.class);
		// 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing WaterSubmitActivity in the task
		// is brought forward, and activities above it are cleared.
		localIntent.setFlags(67108864);
		// 商品数据
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("good", (Serializable) paramAdapterView.getItemAtPosition(paramInt));
		localIntent.putExtras(localBundle);
		// 进入提交订单页面
		activity.startActivity(localIntent);
	}
}
