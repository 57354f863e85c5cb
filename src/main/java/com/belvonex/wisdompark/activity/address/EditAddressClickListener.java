package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.Address;

import app.util.MessageUtil;

/**
 * Opens the editor for one address and passes the values it starts with.
 */
class EditAddressClickListener implements View.OnClickListener {
	private final AddressBookActivity.AddressListAdapter holder;
	private final Address address;

	EditAddressClickListener(AddressBookActivity.AddressListAdapter holder, Address address) {
		this.holder = holder;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		// The activity's fields are reused as carriers. area holds the address id, and category
		// holds getIsDefautl.
		holder.activity.area = address.getAddressId();//收货地址表的主键ID	
		holder.activity.name = address.getName();
		holder.activity.phone = address.getPhone();
		holder.activity.address = address.getAddress();
		// Joined with dashes, so province A, area B and county C give "A-B-C". A null part shows
		// up as "null".
		holder.activity.province  =   address.getProvince() +"-"+address.getArea() +"-"+address.getCounty();
		holder.activity.region  = address.getCounty();
		holder.activity.category = address.getIsDefautl();
		String category = address.getCategory();
		String categoryId = address.getCategoryId();
		
		MessageUtil.log("addressId", "addressId"+holder.activity.area);
		Intent intent = new Intent(holder.activity, EditReceiveAddressActivity.class);
		intent.putExtra("name", holder.activity.name);
		intent.putExtra("phone", holder.activity.phone);
		intent.putExtra("address", holder.activity.address);
		intent.putExtra("addressArea", holder.activity.province);
		intent.putExtra("isDefautl", holder.activity.category);
		intent.putExtra("addressId", holder.activity.area);
		intent.putExtra("category", category);//收货地址类型
		intent.putExtra("categoryId", categoryId);
		holder.activity.startActivity(intent);
	}
}
