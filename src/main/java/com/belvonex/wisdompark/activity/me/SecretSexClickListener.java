/*
 * Submits sex code "2" through the activity's submitSex when tapped. SexUpdateCallback turns "2"
 * into the label 保密 for the caller.
 */
package com.belvonex.wisdompark.activity.me;

import android.view.View;

class SecretSexClickListener implements View.OnClickListener {
    final AlertDialogToSelectSexActivity activity;

    SecretSexClickListener(AlertDialogToSelectSexActivity alertDialogToSelectSexActivity) {
        super();
        this.activity = alertDialogToSelectSexActivity;
    }

    @Override
    public void onClick(View view) {
        // 保密
        activity.submitSex("2");
    }
}
