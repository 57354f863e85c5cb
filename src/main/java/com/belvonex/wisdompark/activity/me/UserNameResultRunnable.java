package com.belvonex.wisdompark.activity.me;

import android.app.Activity;
import android.content.Intent;

class UserNameResultRunnable
        implements Runnable
{

    /**
     * Returns the activity's current name under the "username" extra with RESULT_OK,
     * then closes the screen.
     */
    public void run()
    {
        Intent intent = new Intent();
        intent.putExtra("username", activity.name);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    final UserNameActivity activity;

    UserNameResultRunnable(UserNameActivity activity) {
        this.activity = activity;
    }
}
