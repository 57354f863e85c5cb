package com.belvonex.wisdompark.activity.express;

import android.view.View;

class CategoryItemClickListener implements View.OnClickListener {
    final EditCategoryActivity.CategoryAdapter holder;

    final int position;

    CategoryItemClickListener(EditCategoryActivity.CategoryAdapter item, int pos) {
        holder = item;
        position = pos;
    }

    public void onClick(View v) {
        // The position is fixed when the row is bound. A delete confirmation opens for the
        // category at that index.
        holder.activity.showDeleteConfirm(holder.activity.categories.get(position));
    }
}
