/*
 * Click handler that forwards any click to submitName on the UserNameActivity it was built with,
 * whichever view was clicked.
 */
package com.belvonex.wisdompark.activity.me;

import android.view.View;

class UserNameSubmitListener
        implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        activity.submitName();
    }

    final UserNameActivity activity;

    UserNameSubmitListener(UserNameActivity activity) {
        this.activity = activity;
    }
}
