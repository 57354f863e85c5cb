package com.belvonex.wisdompark.activity.car;

class MyCarCheckDialogListener
    implements com.belvonex.wisdompark.view.CustomCheckDailog.onButtonClickListener
{

    final MyCarActivity activity;

    MyCarCheckDialogListener(MyCarActivity mycaractivity)
    {
        activity = mycaractivity;
    }

    @Override
    public void onLeftClick()
    {
        activity.customCheckDailog.dismiss();
    }

    @Override
    public void onRightClick()
    {
        activity.customCheckDailog.dismiss();
    }
}
