package com.belvonex.wisdompark.activity.network;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RenewalsEditorActionListener
    implements TextView.OnEditorActionListener
{
    final RenewalsNetWorkActivity activity;

    RenewalsEditorActionListener(RenewalsNetWorkActivity activity)
    {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // True is returned for every action, so all editor actions are consumed, not only Done.
        if(actionId == EditorInfo.IME_ACTION_DONE)
            activity.queryRenewApply();
        return true;
    }
}
