/*
 * Selection handler for the area spinner of OpenNetWorkActivity. It records the chosen area's name
 * and index, then loads that area's floors. Clearing the selection does nothing.
 */
package com.belvonex.wisdompark.activity.network;

import android.view.View;
import android.widget.AdapterView;

class AreaItemSelectListener
    implements AdapterView.OnItemSelectedListener
{
    final OpenNetWorkActivity activity;

    AreaItemSelectListener(OpenNetWorkActivity activity)
    {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Keeps the area name and index in step with the spinner, then reloads the floors for the
        // newly chosen area.
        activity.areaName = activity.landAreaStrings.get(position);
        // selectAreaCode is the raw spinner position; for example, the third entry gives 2.
        activity.selectAreaCode = position;
        activity.loadFloors(position);
    }

    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
