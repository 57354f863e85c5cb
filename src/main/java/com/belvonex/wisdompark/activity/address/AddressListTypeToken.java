/*
 * Subclassing TypeToken captures List<Address> as a runtime Type, so Gson can parse the
 * address-list JSON array.
 */
package com.belvonex.wisdompark.activity.address;

import com.belvonex.wisdompark.bean.Address;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AddressListTypeToken extends TypeToken<List<Address>> {

    final AddressListLoadCallback callback;

    AddressListTypeToken(AddressListLoadCallback callback) {
        this.callback = callback;
    }
}
