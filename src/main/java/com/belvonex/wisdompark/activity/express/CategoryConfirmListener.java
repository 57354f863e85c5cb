/*
 * Confirms the choice on ChoiceCategoryActivity. If categories exist and one is selected, it
 * returns that category's name and id with result code 1022 and finishes. If none is selected, it
 * finishes without setting a result. If the list is empty, it stays open and shows a toast.
 */
package com.belvonex.wisdompark.activity.express;

import android.content.Intent;
import android.view.View;

import app.util.MessageUtil;

/**
 * 
 * @category 分类点击确认
 */
class CategoryConfirmListener implements android.view.View.OnClickListener {

  final ChoiceCategoryActivity activity;

  CategoryConfirmListener(ChoiceCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    
    if (activity.categories.size() != 0) {

      if (activity.categoryAdapter.getSelectedCategory() != null) {
        // The selection is copied into the activity's selectedCategory, so the activity keeps it
        // as well as sending it back in the intent.
        activity.selectedCategory = activity.categoryAdapter.getSelectedCategory();
        Intent intent = new Intent();
        intent.putExtra("category", activity.selectedCategory.getCategory());
        intent.putExtra("categoryId", activity.selectedCategory.getCategoryId());
        activity.setResult(1022, intent);
        activity.finish();
      } else {
        // No result is set on this path, so the caller gets the activity's current result code.
        activity.finish();
      }
    } else
      MessageUtil.showToast(activity, "请设置分类");
  }
}
