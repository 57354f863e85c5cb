/*
 * Gson type token for List<Address> that also keeps the AddressListCallback it was created with;
 * getType() is inherited unchanged.
 */
package com.belvonex.wisdompark.activity.address;

import com.belvonex.wisdompark.bean.Address;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A subclass so Gson can read the List<Address> element type at runtime.
 */
class AddressBookListTypeToken extends TypeToken<List<Address>> {
	final AddressListCallback callback;
	AddressBookListTypeToken(AddressListCallback callback) {
		this.callback = callback;
	}
}
