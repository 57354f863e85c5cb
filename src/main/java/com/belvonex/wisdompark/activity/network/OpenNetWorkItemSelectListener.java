package com.belvonex.wisdompark.activity.network;

import android.view.View;
import android.widget.AdapterView;

class OpenNetWorkItemSelectListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final OpenNetWorkActivity activity;

    OpenNetWorkItemSelectListener(OpenNetWorkActivity opennetworkactivity)
    {
        activity = opennetworkactivity;
    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // Keeps the area name and index in step with the spinner, then reloads the floors for the
        // newly chosen area.
        activity.areaName = (String)activity.landAreaStrings.get(i);
        activity.selectAreaCode = i;
        activity.loadFloors(i);
    }

    public void onNothingSelected(AdapterView adapterview)
    {
    }
}
