/*
 * Click handler for a dialog button: it asks EditCategoryActivity to delete the category captured
 * at construction, then closes that dialog.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

import com.belvonex.wisdompark.bean.GetCategory;
import com.belvonex.wisdompark.view.CustomDailogPopupWindow;

class CategoryActionClickListener implements android.view.View.OnClickListener {

  final EditCategoryActivity activity;
  final GetCategory category;
  final CustomDailogPopupWindow dialog;

  /**
   * Each instance holds one category and one dialog, so a click always acts on the category given
   * here.
   */
  CategoryActionClickListener(EditCategoryActivity activity, GetCategory category, CustomDailogPopupWindow dialog) {
    this.activity = activity;
    this.category = category;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    activity.deleteCategory(category);
    dialog.dismiss();
  }
}
