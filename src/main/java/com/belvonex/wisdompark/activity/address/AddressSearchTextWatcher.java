package com.belvonex.wisdompark.activity.address;

import android.text.Editable;
import android.text.TextWatcher;

import util.StringUtils;

class AddressSearchTextWatcher implements TextWatcher {

    final AddressBookActivity activity;

    AddressSearchTextWatcher(AddressBookActivity activity0) {
        this.activity = activity0;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Only empty or blank text restores the full list; a non-empty query does not filter here.
        if (StringUtils.isEmpty(arg0.toString().trim())) {
            activity.searching = false;
            // A new adapter over the full addressList replaces any filtered adapter, and searching
            // is set to false.
            activity.adapter = activity.new AddressListAdapter(activity, activity.addressList);
            activity.addressListView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
