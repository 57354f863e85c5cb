/*
 * Records the spinner choice on the edit screen. The name at the picked position in areaNames
 * becomes buildArea, and the position becomes selectedAreaIndex. Clearing the selection changes
 * nothing.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;
import android.widget.AdapterView;

class EditParkAreaItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final EditSendAddressActivity activity;

    EditParkAreaItemSelectedListener(EditSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.buildArea = activity.areaNames.get(position);
        activity.selectedAreaIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
