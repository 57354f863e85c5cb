package com.belvonex.wisdompark.activity.network;

import android.view.View;
import android.widget.AdapterView;

class RenewalsItemSelectListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final OpenNetWorkActivity activity;


    RenewalsItemSelectListener(OpenNetWorkActivity opennetworkactivity)
    {
        activity = opennetworkactivity;
    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // Only the floor name is recorded; unlike the area listener, no index is stored and
        // nothing is reloaded.
        activity.floorName = (String)activity.floorNumStrings.get(i);
    }

    public void onNothingSelected(AdapterView adapterview)
    {
    }
}
