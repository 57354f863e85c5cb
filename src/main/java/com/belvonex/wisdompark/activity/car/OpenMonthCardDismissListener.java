package com.belvonex.wisdompark.activity.car;

import android.app.Dialog;
import android.view.View;

 class OpenMonthCardDismissListener
    implements android.view.View.OnClickListener
{

    final OpenMonthCardActivity activity;
    final Dialog dialog;

    OpenMonthCardDismissListener(OpenMonthCardActivity openmonthcardactivity, Dialog dialog1)
    {
        activity = openmonthcardactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
