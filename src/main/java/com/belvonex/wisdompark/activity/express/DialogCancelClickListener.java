/*
 * Only dismisses the dialog it was built with when clicked, so it acts as a cancel button;
 * EditCategoryActivity and its categories are not changed.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

import com.belvonex.wisdompark.view.CustomDailogPopupWindow;

class DialogCancelClickListener implements android.view.View.OnClickListener {

  final EditCategoryActivity activity;
  final CustomDailogPopupWindow dialog;

  DialogCancelClickListener(EditCategoryActivity activity, CustomDailogPopupWindow dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    
  }

}
