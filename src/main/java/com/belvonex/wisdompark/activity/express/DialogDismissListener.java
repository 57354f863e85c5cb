/*
 * On click, only the dialog passed in is dismissed; no field or view of CESendFileActivity is
 * changed.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

import com.belvonex.wisdompark.view.CustomDailogPopupWindow;

class DialogDismissListener implements View.OnClickListener {

  final CESendFileActivity activity;
  final CustomDailogPopupWindow dialog;

  DialogDismissListener(CESendFileActivity activity, CustomDailogPopupWindow dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    
  }
}
