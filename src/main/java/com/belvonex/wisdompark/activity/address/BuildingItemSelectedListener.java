package com.belvonex.wisdompark.activity.address;

import android.view.View;
import android.widget.AdapterView;

class BuildingItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final AddSendAddressActivity activity;

    BuildingItemSelectedListener(final AddSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The chosen name is stored in area, which feeds the joined fullAddress string and the buildArea
        // result.
        activity.area = activity.areaNames.get(position);
        activity.selectedIndex = position;

    }

    /**
     * Nothing is reset here; the last area is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
