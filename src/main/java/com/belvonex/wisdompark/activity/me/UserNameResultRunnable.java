package com.belvonex.wisdompark.activity.me;

import android.content.Intent;

class UserNameResultRunnable
        implements Runnable
{

    /**
     * Returns the activity's current name under the "username" extra with result -1 (RESULT_OK),
     * then closes the screen.
     */
    public void run()
    {
        Intent intent = new Intent();
        intent.putExtra("username", activity.name);
        activity.setResult(-1, intent);
        activity.finish();
    }

    final UserNameActivity activity;

    UserNameResultRunnable(UserNameActivity usernameactivity) {
        activity = usernameactivity;
    }
}
