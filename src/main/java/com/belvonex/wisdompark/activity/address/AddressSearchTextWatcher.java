/*
 * Restores the full address list on the address-book screen once the search box is cleared. Only
 * afterTextChanged acts.
 */
package com.belvonex.wisdompark.activity.address;

import android.text.Editable;
import android.text.TextWatcher;

import util.StringUtils;

class AddressSearchTextWatcher implements TextWatcher {

    final AddressBookActivity activity;

    AddressSearchTextWatcher(AddressBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text that is blank after trimming ends search mode and binds a fresh adapter over
        // addressList. Non-blank text changes nothing here.
        if (StringUtils.isEmpty(editable.toString().trim())) {
            activity.searching = false;
            activity.adapter = activity.new AddressListAdapter(activity, activity.addressList);
            activity.addressListView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
