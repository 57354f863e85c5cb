/*
 * Back handler for InformActivity. If MainActivity is already running, it only finishes this
 * screen. Otherwise it first starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so leaving here
 * still lands on the main screen.
 */
package com.belvonex.wisdompark.activity.me;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.activity.MainActivity;

class InformBackClickListener implements View.OnClickListener {
    final InformActivity activity;

    InformBackClickListener(InformActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isActivityRunning(MainActivity.class)) {
            activity.finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
