package com.belvonex.wisdompark.activity.address;

import android.text.Editable;
import android.text.TextWatcher;

import util.StringUtils;

class SearchTextWatcher implements TextWatcher {

    final SendInfoActivity activity;

    SearchTextWatcher(SendInfoActivity activity0) {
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
        // Empty or blank text restores the full list.
        if (StringUtils.isEmpty(arg0.toString().trim())) {
            activity.initCheckedStates(activity.addresses);
            activity.adapter = activity.new AddressListAdapter(activity, activity.addresses);
            activity.addressList.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
