/*
 * Submits sex code "1" through the activity's submitSex when tapped. SexUpdateCallback turns "1"
 * into the label 男 for the caller.
 */
package com.belvonex.wisdompark.activity.me;

import android.view.View;

class MaleSexClickListener implements View.OnClickListener {
    final AlertDialogToSelectSexActivity activity;

    MaleSexClickListener(AlertDialogToSelectSexActivity alertDialogToSelectSexActivity) {
        super();
        this.activity = alertDialogToSelectSexActivity;
    }

    @Override
    public void onClick(View view) {
        // 男
        activity.submitSex("1");
    }
}
