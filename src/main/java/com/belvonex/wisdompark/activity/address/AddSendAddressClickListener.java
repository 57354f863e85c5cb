/*
 * Opens the add-send-address screen with startActivityForResult and request code 2001, so its
 * result comes back to the sending-info screen under that code.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

class AddSendAddressClickListener implements View.OnClickListener {

    final SendInfoActivity activity;

    AddSendAddressClickListener(SendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddSendAddressActivity.class);
        activity.startActivityForResult(intent, 2001);
    }
}
