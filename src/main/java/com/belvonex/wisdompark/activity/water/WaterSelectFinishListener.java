package com.belvonex.wisdompark.activity.water;

import com.belvonex.wisdompark.view.CustomWaterSelectDialog;

/**
 * 品牌和 价格  选择 button事件
 * @ClassName WaterSelectFinishListener
 */
class WaterSelectFinishListener implements CustomWaterSelectDialog.OnFinishClickListener {
	final WaterServiceActivity activity;

	WaterSelectFinishListener(WaterServiceActivity paramWaterServiceActivity) {
		activity = paramWaterServiceActivity;
	}

	@Override
	public void OnFinishClick(String paramString1, String paramString2,
			int paramInt) {
		// Filters are applied before the dialog closes. The arguments pass through to applyFilters
		// unchanged.
		activity.applyFilters(paramString1, paramString2, paramInt);
		activity.filterDialog.dismiss();
	}
}
