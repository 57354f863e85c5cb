package com.belvonex.wisdompark.activity.car;

class MonthCardPayFinishTask
    implements Runnable
{

    final MonthCardPayActivity activity;

    MonthCardPayFinishTask(MonthCardPayActivity monthcardpayactivity)
    {
        activity = monthcardpayactivity;
    }

    @Override
    public void run()
    {
        activity.successDailog.dismiss();
        activity.finish();
    }
}
