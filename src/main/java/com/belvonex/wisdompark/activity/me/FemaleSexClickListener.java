/*
 * Submits sex code "0" through the activity's submitSex when tapped. SexUpdateCallback later maps
 * "0" back to the label 女 for the caller.
 */
package com.belvonex.wisdompark.activity.me;

import android.view.View;

class FemaleSexClickListener implements View.OnClickListener {
    final AlertDialogToSelectSexActivity activity;

    FemaleSexClickListener(
            AlertDialogToSelectSexActivity alertDialogToSelectSexActivity) {
        super();
        this.activity = alertDialogToSelectSexActivity;
    }

    @Override
    public void onClick(View view) {
        // 女
        activity.submitSex("0");
    }
}
