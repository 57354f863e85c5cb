/*
 * Watches the custom-term input on the month card payment screen. Every edit first selects option
 * 6 on the activity. Option 5 is then selected only when the trimmed text parses as a positive
 * int.
 */
package com.belvonex.wisdompark.activity.car;

import android.text.Editable;
import android.text.TextWatcher;

import util.StringUtils;

class MonthCardPayTextWatcher implements TextWatcher {

    final MonthCardPayActivity activity;

    MonthCardPayTextWatcher(MonthCardPayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        String text = editable.toString().trim();
        try
        {
            // TextWatcher calls onTextChanged before afterTextChanged, so typing "12" ends on
            // option 5, while "", "0" or "-3" stay on option 6.
            if(!StringUtils.isEmpty(text) && Integer.parseInt(text) > 0)
            {
                activity.selectMonth(5);
            }
        }
        catch(NumberFormatException e)
        {
            // A number beyond the int range is no term; onTextChanged has already shown 0个月.
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        activity.selectMonth(6);
    }
}
