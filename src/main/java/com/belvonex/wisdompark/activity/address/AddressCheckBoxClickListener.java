/*
 * Check-box handler for one row of SendInfoActivity's address list, holding that row's position
 * and Address. It rewrites the activity's checkedStates map and redraws through the activity's
 * adapter. A newly checked address goes to returnSelected.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

import com.belvonex.wisdompark.bean.Address;

import app.util.MessageUtil;

class AddressCheckBoxClickListener implements View.OnClickListener {

    final SendInfoActivity.AddressListAdapter adapter;
    final Address address;
    final int position;

    AddressCheckBoxClickListener(SendInfoActivity.AddressListAdapter adapter, int position, Address address) {
        this.adapter = adapter;
        this.position = position;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // A check box click toggles this position: an unchecked row becomes checked, and a checked row
        // becomes unchecked.
        boolean checked = false;
        // position must already be a key in checkedStates: get returns null for a missing key, and
        // unboxing it throws NullPointerException.
        if (!adapter.activity.checkedStates.get(position)) {
            checked = true;
        }
        // Clearing every entry first keeps at most one row checked.
        for (Integer p : adapter.activity.checkedStates.keySet()) {
            adapter.activity.checkedStates.put(p, false);
        }
        // Example: with {0: true, 1: false}, clicking row 1 clears both entries, then sets 1 to
        // true, so row 1's address is returned.
        adapter.activity.checkedStates.put(position, checked);
        adapter.activity.adapter.notifyDataSetChanged();
        // Only a new check returns the address; tapping the same box again just unchecks it.
        if (checked) {
            adapter.activity.selectedAddress = address;
            adapter.activity.selectedAddressId = adapter.activity.selectedAddress.getAddressId();
            MessageUtil.logMessage("info/SendInfoActivity ", "选中了:" + position + " ;name=" + adapter.activity.selectedAddress.getName());
            adapter.activity.returnSelected(adapter.activity.selectedAddress);
        }
    }
}
