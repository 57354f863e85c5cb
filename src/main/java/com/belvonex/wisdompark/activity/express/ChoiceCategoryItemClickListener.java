/*
 * Item click handler for the category list of ChoiceCategoryActivity. It toggles the tapped row's
 * checked state in the activity's CategoryAdapter, then logs the stored value. It relies on each
 * row view carrying a CategoryAdapter.CategoryHolder as its tag, and on checkedStates being keyed
 * by list position; a row with another tag makes the cast throw.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.CategoryAdapter;
import app.util.MessageUtil;

class ChoiceCategoryItemClickListener implements android.widget.AdapterView.OnItemClickListener {

  final ChoiceCategoryActivity activity;

  ChoiceCategoryItemClickListener(ChoiceCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // The holder in the row's tag gives the current checkbox state; the click flips the stored
    // state for that position.
    CategoryAdapter.CategoryHolder holder = (CategoryAdapter.CategoryHolder) view.getTag();
    if (holder.checkBox.isChecked()) {
      // 之前是选中的，将它设置为未选中状态
      activity.categoryAdapter.setCheckedState(position, false);

    } else
      activity.categoryAdapter.setCheckedState(position, true); // 之前未被选中，设置为选中状态

    // Logs the stored state for the position after the flip.
    MessageUtil.log("info/Adapter_setStatemap:", position + ":" + "state=" + activity.categoryAdapter.checkedStates.get(position));
  }
}
