package com.belvonex.wisdompark.activity.car;

import android.view.View;

class MyCarClickListener implements android.view.View.OnClickListener {


    final MyCarActivity activity;

    MyCarClickListener(MyCarActivity mycaractivity)
    {
        activity = mycaractivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showLogoutPopup(view);
    }
}
