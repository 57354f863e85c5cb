/*
 * Handles a pick in the time popup of CESendFileActivity. It may set timeType, shows the item text
 * on timeSelectButton, marks the item selected in timeList, then refreshes and closes the shared
 * spinnerPopup.
 */
package com.belvonex.wisdompark.activity.express;

import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;

class TimeSpinnerItemListener implements CustomSpinnerPopwindow.IOnItemSelectListener {

  final CESendFileActivity activity;

  TimeSpinnerItemListener(CESendFileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int pos) {

    // Only the first item sets timeType, to "2"; other positions keep the previous value.
    if (pos == 0) {
      activity.timeType = String.valueOf(2);
    }

    // pos indexes timeList directly, so it must lie within the list's size.
    activity.timeSelectButton.setText(activity.timeList.get(pos).getItemText());
    // The updated list replaces the activity's list before the popup is refreshed.
    activity.timeList = activity.spinnerPopup.refreshSelectState(activity.timeList, pos);
    activity.spinnerPopup.refreshData(activity.timeList);
    activity.spinnerPopup.dismiss();

  }
}
