/*
 * Runnable that dismisses the activity's success dialog and then finishes the activity. The dialog
 * goes first so it does not outlive its window.
 */
package com.belvonex.wisdompark.activity.car;

class MonthCardPayFinishTask
    implements Runnable
{

    final MonthCardPayActivity activity;

    MonthCardPayFinishTask(MonthCardPayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.successDailog.dismiss();
        activity.finish();
    }
}
