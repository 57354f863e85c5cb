/*
 * Click listener for the month card opening screen that dismisses the single dialog handed to its
 * constructor, regardless of which view was clicked.
 */
package com.belvonex.wisdompark.activity.car;

import android.app.Dialog;
import android.view.View;

 class OpenMonthCardDismissListener
    implements View.OnClickListener
{

    final OpenMonthCardActivity activity;
    final Dialog dialog;

    OpenMonthCardDismissListener(OpenMonthCardActivity activity, Dialog dialog)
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
