package com.belvonex.wisdompark.activity.car;

/**
 * Finish-button listener for the month-card payment success dialog. The click takes no action in
 * this class.
 */
class MonthCardPaySuccessListener
    implements  com.belvonex.wisdompark.view.CustomPaySuccessDailog.onButtonClickListener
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
