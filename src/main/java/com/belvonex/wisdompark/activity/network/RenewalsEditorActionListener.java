package com.belvonex.wisdompark.activity.network;

import android.view.KeyEvent;
import android.widget.TextView;

class RenewalsEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{
    final RenewalsNetWorkActivity activity;

    RenewalsEditorActionListener(RenewalsNetWorkActivity renewalsnetworkactivity)
    {
        activity = renewalsnetworkactivity;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        // Action id 6 is EditorInfo.IME_ACTION_DONE. True is returned for every action, so all
        // editor actions are consumed, not only Done.
        if(i == 6)
            activity.queryRenewApply();
        return true;
    }
}
