/*
 * Both buttons dismiss the dialog stored in the activity's customCheckDailog field, so that field
 * must be set before any click arrives.
 */
package com.belvonex.wisdompark.activity.car;

import com.belvonex.wisdompark.view.CustomCheckDailog;

class MyCarCheckDialogListener
    implements CustomCheckDailog.onButtonClickListener
{

    final MyCarActivity activity;

    MyCarCheckDialogListener(MyCarActivity activity)
    {
        this.activity = activity;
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
