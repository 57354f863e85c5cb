/*
 * Applies the type, brand and price index chosen in CustomWaterSelectDialog to
 * WaterServiceActivity through applyFilters, then dismisses the activity's filterDialog.
 */
package com.belvonex.wisdompark.activity.water;

import com.belvonex.wisdompark.view.CustomWaterSelectDialog;

/**
 * 品牌和 价格  选择 button事件
 * @ClassName WaterSelectFinishListener
 */
class WaterSelectFinishListener implements CustomWaterSelectDialog.OnFinishClickListener {
	final WaterServiceActivity activity;

	WaterSelectFinishListener(WaterServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnFinishClick(String typeName, String brandName,
			int priceIndex) {
		activity.applyFilters(typeName, brandName, priceIndex);
		activity.filterDialog.dismiss();
	}
}
