/*
 * Closes UserClipHeadImageActivity without uploading when its close control is tapped; no result
 * is set here.
 */
package com.belvonex.wisdompark.activity.me;

import android.view.View;

class ClipCloseClickListener implements View.OnClickListener {
    final UserClipHeadImageActivity activity;

    ClipCloseClickListener(UserClipHeadImageActivity userClipHeadImageActivity) {
        super();
        this.activity = userClipHeadImageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
