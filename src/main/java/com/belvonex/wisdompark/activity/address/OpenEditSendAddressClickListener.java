/*
 * Click handler for one Address in SendInfoActivity's list. It reaches the activity through the
 * adapter's activity field and passes the address to openEditAddress.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

import com.belvonex.wisdompark.bean.Address;

class OpenEditSendAddressClickListener implements View.OnClickListener {

    final SendInfoActivity.AddressListAdapter adapter;
    final Address address;

    OpenEditSendAddressClickListener(SendInfoActivity.AddressListAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // The click opens the edit screen for this address; no deletion happens in this listener.
        adapter.activity.openEditAddress(address);
    }

}
