/*
 * Handles the back button on the sending-info screen. It returns the selected address through
 * returnSelected when one is set, and otherwise just finishes.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

class SendInfoBackClickListener implements View.OnClickListener {

    final SendInfoActivity activity;

    SendInfoBackClickListener(SendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedAddress != null) {
            activity.returnSelected(activity.selectedAddress);
        } else {
            activity.finish();
        }
    }
}
