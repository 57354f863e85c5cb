/*
 * Handles a pick in the plate dropdown of RoboletPayActivity. It shows the chosen plate, updates
 * the selected flags, reloads the popup and closes it.
 */
package com.belvonex.wisdompark.activity.car;

import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;

class CarNumSelectListener implements CustomSpinnerPopwindow.IOnItemSelectListener {
	final RoboletPayActivity activity;

	CarNumSelectListener(RoboletPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int pos) {
		// 显示选中的车牌
		activity.tv_carNum.setText(activity.spinnerDatas.get(pos)
				.getItemText());
		// 刷新下拉列表的选中状态
		activity.spinnerDatas = activity.popwind.refreshSelectState(
				activity.spinnerDatas, pos);
		activity.popwind.refreshData(activity.spinnerDatas);
		activity.popwind.dismiss();
	}
}
