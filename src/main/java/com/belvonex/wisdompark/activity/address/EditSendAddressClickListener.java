package com.belvonex.wisdompark.activity.address;

import android.view.View;

/**
 * Holds the edit activity so a click can call its saveAddress; this listener does no checks
 * itself.
 */
class EditSendAddressClickListener implements View.OnClickListener {

    final EditSendAddressActivity activity;

    EditSendAddressClickListener(EditSendAddressActivity activity0) {
        this.activity = activity0;
    }

    @Override
    public void onClick(View v) {
        activity.saveAddress();
    }
}
