package com.belvonex.wisdompark.activity.address;

import com.belvonex.wisdompark.bean.Address;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A subclass so Gson can read the List<Address> element type at runtime.
 */
class AddressListTypeToken2 extends TypeToken<List<Address>> {
	final AddressListCallback callback;
	AddressListTypeToken2(AddressListCallback callback) {
		this.callback = callback;
	}
}
