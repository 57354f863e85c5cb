/*
 * Passes every click on its view straight to the edit screen's saveAddress, with no checks of its
 * own.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

class EditSendAddressClickListener implements View.OnClickListener {

    final EditSendAddressActivity activity;

    EditSendAddressClickListener(EditSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveAddress();
    }
}
