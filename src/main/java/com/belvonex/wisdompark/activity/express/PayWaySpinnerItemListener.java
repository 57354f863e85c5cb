/*
 * Handles a pick in the payment-method popup of CESendFileActivity. It shows the chosen item's
 * text on payWayButton and records a payWay code. It then marks the item selected in payWayList,
 * pushes that list back to the shared spinnerPopup and closes it.
 */
package com.belvonex.wisdompark.activity.express;

import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;

class PayWaySpinnerItemListener implements CustomSpinnerPopwindow.IOnItemSelectListener {

  final CESendFileActivity activity;

  PayWaySpinnerItemListener(CESendFileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int pos) {

    activity.payWayButton.setText(activity.payWayList.get(pos).getItemText());

    // payWay is the position as text, except position 2, which maps to "3": 0 gives "0", 1 gives
    // "1", 2 gives "3".
    activity.payWay = String.valueOf(pos);
    if (pos == 2) {
      activity.payWay = String.valueOf(3);
    }

    // The list returned with pos marked replaces payWayList, so later openings show this choice.
    activity.payWayList = activity.spinnerPopup.refreshSelectState(activity.payWayList, pos);
    activity.spinnerPopup.refreshData(activity.payWayList);
    activity.spinnerPopup.dismiss();


  }
}
