/*
 * Save handler for EditCategoryActivity's new-category dialog. It validates the trimmed name,
 * inserts the category at the top of the list before the server answers, sends the add request and
 * closes the dialog.
 */
package com.belvonex.wisdompark.activity.express;

import android.app.Dialog;
import android.view.View;

import app.util.MessageUtil;
import util.StringUtils;

class SaveCategoryClickListener implements View.OnClickListener {
    final EditCategoryActivity activity;

    final Dialog dialog;

    SaveCategoryClickListener(EditCategoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        activity.categoryName = activity.categoryNameInput.getText().toString().trim();
        // An empty name, or one that hasCategory already finds, keeps the dialog open and shows a
        // toast.
        if (StringUtils.isEmpty(activity.categoryName)) {
            MessageUtil.showToast(activity, "分类名称不能为空!");
        } else if (activity.hasCategory(activity.categoryName)) {
            MessageUtil.showToast(activity, "分类已存在!");
        } else {
            // The id "0000" is held only until AddCategoryCallback writes the server's categoryId
            // into index 0, or removes the entry.
            activity.selectedCategory.setCategoryId("0000");
            activity.selectedCategory.setCategory(activity.categoryName);
            // The insert must come before addCategory because the reply handler edits or removes
            // categories.get(0).
            activity.categories.add(0, activity.selectedCategory);
            activity.setupListView();
            activity.addCategory();
            dialog.dismiss();
        }
    }
}
