/*
 * Opens EditCategoryActivity from ChoiceCategoryActivity with request code 1011, so the result of
 * that screen comes back to the choosing activity.
 */
package com.belvonex.wisdompark.activity.express;

import android.content.Intent;
import android.view.View;

/**
 * 
 * @category 增加分类
 */
class AddCategoryClickListener implements android.view.View.OnClickListener {

  final ChoiceCategoryActivity activity;

  AddCategoryClickListener(ChoiceCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();

    intent.setClass(activity, EditCategoryActivity.class);

    // With CLEAR_TOP, an EditCategoryActivity already in the task has the activities above it
    // cleared instead of another copy being stacked.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    activity.startActivityForResult(intent, 1011);
  }

}
