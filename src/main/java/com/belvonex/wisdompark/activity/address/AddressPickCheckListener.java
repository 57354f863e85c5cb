package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.Address;

/**
 * Same outcome as the check box click, bound to the row. It returns the chosen address with result
 * code 1012 and finishes.
 */
class AddressPickCheckListener implements View.OnClickListener {
	private final AddressBookActivity.AddressListAdapter holder;
	private final AddressBookActivity.ViewHolder viewHolder;
	private final Address address;

	AddressPickCheckListener(AddressBookActivity.AddressListAdapter holder, AddressBookActivity.ViewHolder viewHolder, Address address) {
		this.holder = holder;
		this.viewHolder = viewHolder;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		viewHolder.checkBox.setChecked(true);
		if(viewHolder.checkBox.isChecked()){
			
			holder.activity.province = address.getAddressArea();
			holder.activity.name = address.getName();
			holder.activity.phone = address.getPhone();
			holder.activity.address = address.getAddress();
			holder.activity.district = address.getProvince();
			holder.activity.street = address.getArea();
			holder.activity.region = address.getCounty();
			Intent intent = new Intent();
			// Values pass through the activity's fields, which are overwritten here. "province"
			// holds getProvince, "city" getArea, "area" getCounty.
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
