/*
 * Click handler that clears the name field of the UserNameActivity passed to its constructor.
 */
package com.belvonex.wisdompark.activity.me;

import android.view.View;

class UserNameClearListener
        implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        activity.nameEdit.setText("");
    }

    final UserNameActivity activity;

    UserNameClearListener(UserNameActivity activity) {
        this.activity = activity;
    }
}
