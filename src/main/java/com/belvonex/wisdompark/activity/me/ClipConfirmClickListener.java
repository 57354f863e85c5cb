/*
 * Hands a tap on the confirm control of UserClipHeadImageActivity to its uploadHead method. The
 * listener keeps no state besides the activity.
 */
package com.belvonex.wisdompark.activity.me;

import android.view.View;

class ClipConfirmClickListener implements View.OnClickListener {
    final UserClipHeadImageActivity activity;

    ClipConfirmClickListener(UserClipHeadImageActivity userClipHeadImageActivity) {
        super();
        this.activity = userClipHeadImageActivity;
    }

    @Override
    public void onClick(View view) {
        activity.uploadHead();
    }
}
