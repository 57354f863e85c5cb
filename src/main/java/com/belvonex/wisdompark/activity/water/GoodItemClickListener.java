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

	GoodItemClickListener(WaterServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(this.activity,
				WaterSubmitActivity.class);
		// An existing WaterSubmitActivity in the task is brought forward, and activities above it
		// are cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// 商品数据
		Bundle bundle = new Bundle();
		bundle.putSerializable("good", (Serializable) parent.getItemAtPosition(position));
		intent.putExtras(bundle);
		// 进入提交订单页面
		activity.startActivity(intent);
	}
}
