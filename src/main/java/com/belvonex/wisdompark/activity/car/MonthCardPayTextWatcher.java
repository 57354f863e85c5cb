package com.belvonex.wisdompark.activity.car;

import android.text.Editable;
import android.text.TextWatcher;

import util.StringUtils;

class MonthCardPayTextWatcher implements TextWatcher {

    final MonthCardPayActivity acitivity;

    MonthCardPayTextWatcher(MonthCardPayActivity payActivity)
    {
        acitivity = payActivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        String text = editable.toString().trim();
        try
        {
            if(!StringUtils.isEmpty(text) && Integer.parseInt(text) > 0)
            {
                acitivity.selectMonth(5);
            }
        }
        catch(NumberFormatException e)
        {
            // A number beyond the int range is no term; onTextChanged has already shown 0个月.
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        acitivity.selectMonth(6);
    }
}
