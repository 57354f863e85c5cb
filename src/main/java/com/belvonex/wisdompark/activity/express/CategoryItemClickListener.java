/*
 * Click handler for one row of EditCategoryActivity's category list; on click it looks up the
 * category at its stored position and asks the activity to confirm deleting it.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

class CategoryItemClickListener implements View.OnClickListener {
    final EditCategoryActivity.CategoryAdapter adapter;

    final int position;

    CategoryItemClickListener(EditCategoryActivity.CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.activity.showDeleteConfirm(adapter.activity.categories.get(position));
    }
}
