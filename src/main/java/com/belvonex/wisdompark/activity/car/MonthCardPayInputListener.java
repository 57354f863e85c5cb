package com.belvonex.wisdompark.activity.car;

class MonthCardPayInputListener
    implements com.belvonex.wisdompark.view.PassCombineKeyBoardWindow.OnInputTextListener
{

    final MonthCardPayActivity activity;

    MonthCardPayInputListener(MonthCardPayActivity monthcardpayactivity)
    {
        activity = monthcardpayactivity;
    }

    @Override
    public void inputTextComplete(int i, String s)
    {
        activity.showPaySuccess();
    }
}
