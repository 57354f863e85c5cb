/*
 * Reacts to the splash fade. At the start it sets the splash image; at the end it opens the main
 * screen if an auth token is stored, or the login screen if not, and then finishes the splash so
 * back does not return to it.
 */
package com.belvonex.wisdompark.activity;

import android.view.animation.Animation;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.utils.app.ParkApplication;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener( SplashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
        activity.splashImage.setBackgroundResource(R.mipmap.icon_startview);
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {
        if (ParkApplication.getInstance().getAuthToken(activity) != null) {
            activity.openMainActivity();
        } else {
            activity.openLoginActivity();
        }
        activity.finish();
    }
}
