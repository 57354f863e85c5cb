/*
 * Click listener bound to one dialog and one anchor view. On click it asks the activity to show
 * the cancel dialog for that stored view, then dismisses its own dialog.
 */
package com.belvonex.wisdompark.activity.car;

import android.app.Dialog;
import android.view.View;

class MyCarCancelClickListener
    implements View.OnClickListener
{

    final MyCarActivity activity;
    final Dialog dialog;
    final View view;

    MyCarCancelClickListener(MyCarActivity activity, View view, Dialog dialog)
    {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        activity.showCancelDialog(view);
        dialog.dismiss();
    }
}
