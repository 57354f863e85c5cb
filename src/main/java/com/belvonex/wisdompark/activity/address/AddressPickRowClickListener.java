/*
 * Row click handler in AddressBookActivity, paired with AddressPickCheckBoxClickListener. It does
 * the same work for a tap on the row instead of its box.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.Address;

/**
 * Same outcome as the check box click, bound to the row. It returns the chosen address with result
 * code 1012 and finishes.
 */
class AddressPickRowClickListener implements View.OnClickListener {
	private final AddressBookActivity.AddressListAdapter adapter;
	private final AddressBookActivity.ViewHolder viewHolder;
	private final Address address;

	AddressPickRowClickListener(AddressBookActivity.AddressListAdapter adapter, AddressBookActivity.ViewHolder viewHolder, Address address) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		viewHolder.checkBox.setChecked(true);
		// isChecked() is true right after setChecked(true), so the block always runs.
		if(viewHolder.checkBox.isChecked()){
			
			// province takes getAddressArea but is not sent back; only name, phone, address,
			// district, street and region reach the intent.
			adapter.activity.province = address.getAddressArea();
			adapter.activity.name = address.getName();
			adapter.activity.phone = address.getPhone();
			adapter.activity.address = address.getAddress();
			adapter.activity.district = address.getProvince();
			adapter.activity.street = address.getArea();
			adapter.activity.region = address.getCounty();
			Intent intent = new Intent();
			// Values pass through the activity's fields, which are overwritten here. "province"
			// holds getProvince, "city" getArea, "area" getCounty.
			intent.putExtra("name", adapter.activity.name);
			intent.putExtra("phone", adapter.activity.phone);
			intent.putExtra("address", adapter.activity.address);
			intent.putExtra("province", adapter.activity.district);
			intent.putExtra("city", adapter.activity.street);
			intent.putExtra("area", adapter.activity.region);
			adapter.activity.setResult(1012, intent);
			// finish() delivers the 1012 result set just above to the activity that started this
			// one for a result.
			adapter.activity.finish();
		}			

	}
}
