/*
 * Row click handler for SendInfoActivity's address list, bound to one row's view holder, Address
 * and position. Two things drive it: the holder's check box, which shows what is drawn, and the
 * activity's checkedStates map, which the adapter redraws from after notifyDataSetChanged. Either
 * path that selects a row stores selectedAddress and selectedAddressId before calling
 * returnSelected.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

import com.belvonex.wisdompark.bean.Address;

import app.util.MessageUtil;

/**
 * Handles a click on the row around the check box. A selected row hands its address back through
 * returnSelected.
 */
class AddressRowClickListener implements View.OnClickListener {

    final SendInfoActivity.AddressListAdapter adapter;
    final SendInfoActivity.AddressListAdapter.AddressViewHolder holder;
    final Address address;
    final int position;

    AddressRowClickListener(SendInfoActivity.AddressListAdapter adapter, SendInfoActivity.AddressListAdapter.AddressViewHolder holder, Address address, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.address = address;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If the row's box is already checked, the address returns at once and checkedStates
        // is not touched.
        if (holder.checkBox.isChecked()) {
            adapter.activity.selectedAddress = address;
            // selectedAddressId is read back from the address just stored, so both fields always
            // describe the same row.
            adapter.activity.selectedAddressId = adapter.activity.selectedAddress.getAddressId();
            MessageUtil.logMessage("info/SendInfoActivity ", "选中了:" + position + " ;name=" + adapter.activity.selectedAddress.getName());
            adapter.activity.returnSelected(adapter.activity.selectedAddress);
        } else {
            // Otherwise this row is toggled in checkedStates. All entries are cleared first, so at
            // most one stays true.
            boolean checked = false;
            // The map must hold an entry for position; a missing one unboxes null and throws
            // NullPointerException.
            if (!adapter.activity.checkedStates.get(position)) {
                checked = true;
            }
            for (Integer p : adapter.activity.checkedStates.keySet()) {
                adapter.activity.checkedStates.put(p, false);
            }
            // Example: with {0: true, 2: false}, tapping unchecked row 2 gives {0: false, 2:
            // true}. The list redraws and row 2's address is returned.
            adapter.activity.checkedStates.put(position, checked);
            adapter.activity.adapter.notifyDataSetChanged();
            // Only a row that was just checked returns its address; unchecking only redraws the
            // list.
            if (checked) {
                adapter.activity.selectedAddress = address;
                adapter.activity.selectedAddressId = adapter.activity.selectedAddress.getAddressId();
                MessageUtil.logMessage("info/SendInfoActivity ", "选中了:" + position + " ;name=" + adapter.activity.selectedAddress.getName());
                adapter.activity.returnSelected(adapter.activity.selectedAddress);
            }
        }
    }
}
