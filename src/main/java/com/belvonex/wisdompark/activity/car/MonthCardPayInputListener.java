package com.belvonex.wisdompark.activity.car;

class MonthCardPayInputListener
    implements com.belvonex.wisdompark.view.PassCombineKeyBoardWindow.OnInputTextListener
{

    final MonthCardPayActivity activity;

    MonthCardPayInputListener(MonthCardPayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void inputTextComplete(int inputType, String pass)
    {
        activity.showPaySuccess();
    }
}
