/*
 * Selection handler for the floor spinner of OpenNetWorkActivity. It stores the name at the chosen
 * position of floorNumStrings as floorName. Clearing the selection leaves floorName unchanged.
 */
package com.belvonex.wisdompark.activity.network;

import android.view.View;
import android.widget.AdapterView;

class FloorItemSelectListener
    implements AdapterView.OnItemSelectedListener
{
    final OpenNetWorkActivity activity;


    FloorItemSelectListener(OpenNetWorkActivity activity)
    {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Only the floor name is recorded; unlike the area listener, no index is stored and
        // nothing is reloaded.
        activity.floorName = activity.floorNumStrings.get(position);
    }

    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
