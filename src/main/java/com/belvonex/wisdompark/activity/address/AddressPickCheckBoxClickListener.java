/*
 * Row check-box handler in AddressBookActivity. It copies one Address into seven activity fields,
 * builds the result intent from those fields and ends the screen.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.Address;

/**
 * The check box sends that address back to the caller with result code 1012 and closes the address
 * book.
 */
class AddressPickCheckBoxClickListener implements View.OnClickListener {
	private final AddressBookActivity.AddressListAdapter adapter;
	private final AddressBookActivity.ViewHolder viewHolder;
	private final Address address;

	AddressPickCheckBoxClickListener(AddressBookActivity.AddressListAdapter adapter, AddressBookActivity.ViewHolder viewHolder, Address address) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		// Ticking the box makes the row show as checked, though finish() follows in the same call.
		viewHolder.checkBox.setChecked(true);
		// Always true right after setChecked(true), so this block runs on every click.
		if(viewHolder.checkBox.isChecked()){
			
			// province receives getAddressArea but is not put into the intent below. The place
			// names sent come from district, street and region.
			adapter.activity.province = address.getAddressArea();
			adapter.activity.name = address.getName();
			adapter.activity.phone = address.getPhone();
			adapter.activity.address = address.getAddress();
			adapter.activity.district = address.getProvince();
			adapter.activity.street = address.getArea();
			adapter.activity.region = address.getCounty();
			Intent intent = new Intent();
			// Extra keys differ from the getters. "province" carries getProvince through district,
			// "city" carries getArea, and "area" carries getCounty.
			intent.putExtra("name", adapter.activity.name);
			intent.putExtra("phone", adapter.activity.phone);
			intent.putExtra("address", adapter.activity.address);
			intent.putExtra("province", adapter.activity.district);
			intent.putExtra("city", adapter.activity.street);
			intent.putExtra("area", adapter.activity.region);
			// The result must be set before finish() so that the caller's onActivityResult
			// receives resultCode 1012 with this intent.
			adapter.activity.setResult(1012, intent);
			adapter.activity.finish();
		}			

	}
}
