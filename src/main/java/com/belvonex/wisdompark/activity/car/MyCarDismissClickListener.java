/*
 * Click listener that closes one dialog: the dialog passed at construction is dismissed on every
 * click, whichever view fired it.
 */
package com.belvonex.wisdompark.activity.car;

import android.app.Dialog;
import android.view.View;

class MyCarDismissClickListener
    implements View.OnClickListener
{

    final MyCarActivity activity;
    final Dialog dialog;

    MyCarDismissClickListener(MyCarActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
