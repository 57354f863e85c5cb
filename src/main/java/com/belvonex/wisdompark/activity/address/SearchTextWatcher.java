/*
 * Watches SendInfoActivity's search text and acts only after each edit; the other two TextWatcher
 * callbacks are empty.
 */
package com.belvonex.wisdompark.activity.address;

import android.text.Editable;
import android.text.TextWatcher;

import util.StringUtils;

class SearchTextWatcher implements TextWatcher {

    final SendInfoActivity activity;

    SearchTextWatcher(SendInfoActivity activity) {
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
        // Empty or blank text restores the full list.
        if (StringUtils.isEmpty(editable.toString().trim())) {
            // initCheckedStates gets the full addresses list before a new adapter over that same
            // list is set. Text that is not blank causes no change in this watcher.
            activity.initCheckedStates(activity.addresses);
            activity.adapter = activity.new AddressListAdapter(activity, activity.addresses);
            activity.addressListView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
