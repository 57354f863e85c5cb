/*
 * Click listener that passes the clicked view itself, not a stored one, to the activity's
 * showLogoutPopup.
 */
package com.belvonex.wisdompark.activity.car;

import android.view.View;

class MyCarClickListener implements View.OnClickListener {


    final MyCarActivity activity;

    MyCarClickListener(MyCarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showLogoutPopup(view);
    }
}
