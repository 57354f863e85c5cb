package com.belvonex.wisdompark.activity.car;

import android.app.Dialog;
import android.view.View;

class MyCarDismissClickListener
    implements android.view.View.OnClickListener
{

    final MyCarActivity activity;
    final Dialog dialog;

    MyCarDismissClickListener(MyCarActivity mycaractivity, Dialog dialog1)
    {
        activity = mycaractivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
