package com.belvonex.wisdompark.activity.car;

import android.app.Dialog;
import android.view.View;

class MyCarCancelClickListener
    implements android.view.View.OnClickListener
{

    final MyCarActivity activity;
    final Dialog dialog;
    final View view;

    MyCarCancelClickListener(MyCarActivity mycaractivity, View view1, Dialog dialog1)
    {
        activity = mycaractivity;
        view = view1;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view1)
    {
        activity.showCancelDialog(view);
        dialog.dismiss();
    }
}
