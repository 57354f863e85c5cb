/*
 * Finishes EditCategoryActivity with result code 1012 and no data intent, which the starting
 * activity receives.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

/**
 * 
 * @category 点击完成
 */

class CategoryDoneClickListener implements android.view.View.OnClickListener {

  final EditCategoryActivity activity;

  CategoryDoneClickListener(EditCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // 向前一个activity返回值
    activity.setResult(1012);

    // setResult has to come first, because the result is handed back when the activity finishes.
    activity.finish();
  }
}
