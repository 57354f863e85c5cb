/*
 * Holds a MonthCardPayActivity reference so it can be set as the finish-button listener of a
 * CustomPaySuccessDailog on the month card payment screen.
 */
package com.belvonex.wisdompark.activity.car;

import com.belvonex.wisdompark.view.CustomPaySuccessDailog;

class MonthCardPaySuccessListener
    implements CustomPaySuccessDailog.onButtonClickListener
{

    final MonthCardPayActivity activity;

    MonthCardPaySuccessListener(MonthCardPayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFinishClick()
    {
    }
}
