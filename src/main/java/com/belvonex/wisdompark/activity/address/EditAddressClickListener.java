/*
 * Copies the clicked Address into fields of the address book activity, then opens the edit screen
 * with those same values as intent extras. The activity therefore also keeps the last clicked
 * address in its fields.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.Address;

import app.util.MessageUtil;

class EditAddressClickListener implements View.OnClickListener {
	private final AddressBookActivity.AddressListAdapter adapter;
	private final Address address;

	EditAddressClickListener(AddressBookActivity.AddressListAdapter adapter, Address address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.area = address.getAddressId();//收货地址表的主键ID	
		adapter.activity.name = address.getName();
		adapter.activity.phone = address.getPhone();
		adapter.activity.address = address.getAddress();
		// Joins three parts with hyphens, e.g. province "A", area "B", county "C" gives "A-B-C". A
		// null part appears as the text "null".
		adapter.activity.province  =   address.getProvince() +"-"+address.getArea() +"-"+address.getCounty();
		adapter.activity.region  = address.getCounty();
		// The activity's category field receives the default-address flag, not the address
		// category; the real category and its ID go out separately below.
		adapter.activity.category = address.getIsDefautl();
		String category = address.getCategory();
		String categoryId = address.getCategoryId();
		
		MessageUtil.log("addressId", "addressId"+adapter.activity.area);
		Intent intent = new Intent(adapter.activity, EditReceiveAddressActivity.class);
		intent.putExtra("name", adapter.activity.name);
		intent.putExtra("phone", adapter.activity.phone);
		intent.putExtra("address", adapter.activity.address);
		intent.putExtra("addressArea", adapter.activity.province);
		intent.putExtra("isDefautl", adapter.activity.category);
		intent.putExtra("addressId", adapter.activity.area);
		intent.putExtra("category", category);//收货地址类型
		intent.putExtra("categoryId", categoryId);
		adapter.activity.startActivity(intent);
	}
}
