/*
 * Opens the category picker under request code 1021, passing the current category as the
 * "category" extra. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing picker in the
 * task.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.activity.express.ChoiceCategoryActivity;

class ChoiceCategoryClickListener implements View.OnClickListener {

    final AddReceiveAddressActivity activity;

    ChoiceCategoryClickListener(AddReceiveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChoiceCategoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("category", activity.category);
        activity.startActivityForResult(intent, 1021);
    }
}
