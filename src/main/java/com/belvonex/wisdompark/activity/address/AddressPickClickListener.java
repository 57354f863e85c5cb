package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.Address;

/**
 * Picking a row sends that address back to the caller with result code 1012 and closes the address
 * book.
 */
class AddressPickClickListener implements View.OnClickListener {
	private final AddressBookActivity.AddressListAdapter holder;
	private final AddressBookActivity.ViewHolder viewHolder;
	private final Address address;

	AddressPickClickListener(AddressBookActivity.AddressListAdapter holder, AddressBookActivity.ViewHolder viewHolder, Address address) {
		this.holder = holder;
		this.viewHolder = viewHolder;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		viewHolder.checkBox.setChecked(true);
		// Always true right after setChecked(true), so this block runs on every click.
		if(viewHolder.checkBox.isChecked()){
			
			holder.activity.province = address.getAddressArea();
			holder.activity.name = address.getName();
			holder.activity.phone = address.getPhone();
			holder.activity.address = address.getAddress();
			holder.activity.district = address.getProvince();
			holder.activity.street = address.getArea();
			holder.activity.region = address.getCounty();
			Intent intent = new Intent();
			// Extra keys differ from the getters. "province" carries getProvince through district,
			// "city" carries getArea, and "area" carries getCounty.
			intent.putExtra("name", holder.activity.name);
			intent.putExtra("phone", holder.activity.phone);
			intent.putExtra("address", holder.activity.address);
			intent.putExtra("province", holder.activity.district);
			intent.putExtra("city", holder.activity.street);
			intent.putExtra("area", holder.activity.region);
			holder.activity.setResult(1012, intent);
			holder.activity.finish();
		}			

	}
}
