/*
 * Keyboard-window listener that asks the activity to show the pay-success view as soon as input
 * completes. It does not examine either the input type or the entered text.
 */
package com.belvonex.wisdompark.activity.car;

import com.belvonex.wisdompark.view.PassCombineKeyBoardWindow;

class MonthCardPayInputListener
    implements PassCombineKeyBoardWindow.OnInputTextListener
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
