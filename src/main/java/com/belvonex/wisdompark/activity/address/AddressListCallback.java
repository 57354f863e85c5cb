/*
 * Receives one page of the address list from the server and parses the JSON body's data field into
 * Address objects with Gson. It then writes them into the address book activity's shared
 * addressList and picks between the empty-data layout and the list view from the total list size.
 * Last it ends the gesture that started the request: the header for a refresh, the footer for an
 * append. Both outcomes close the progress dialog first.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.Address;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * Handles one page of addresses. With refresh set, the result replaces the whole list; an empty
 * result clears it. Otherwise the page is appended.
 */
class AddressListCallback extends RequestCallBack<String> {
	private final AddressBookActivity activity;
	private final boolean refresh;

	AddressListCallback(AddressBookActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		// A refresh failure shows the empty layout even if addresses were already listed; an
		// append failure keeps the list and steps pageNumber back by one.
		if (refresh) {
			activity.refreshView.onHeaderRefreshFinish();
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.addressListView.setVisibility(View.GONE);
		} else {
			activity.pageNumber--;
			activity.refreshView.onFooterLoadFinish();
		}
		MessageUtil.showMessage(activity,msg+ "");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		JSONObject json;
		try {
			json = new JSONObject(responseInfo.result);
			// The flag is compared as the string "true". A missing success or data key throws
			// JSONException, which only prints the stack trace, so neither refresh gesture is
			// finished.
			if (json.getString("success").equals("true")) {
				// Gson needs the full generic type to turn the data array into a List<Address>,
				// not a raw list.
				Type listType = new AddressBookListTypeToken(this).getType();
				List<Address> addresses = GsonUtil.getGson().fromJson(json.getString("data"), listType);
				MessageUtil.log("TAG", "AllReceiverAddresses="+ activity.addressList.toString());
				// A refresh always clears first, so a null or empty page leaves the list empty; an
				// append with nothing new leaves the list untouched and only shows the
				// no-more-data message.
				if (refresh) {
					activity.addressList.clear();
					if (addresses != null) {
						activity.addressList.addAll(addresses);
					}
					activity.showAllAddresses();
				} else {
					if (addresses == null||addresses.size()<=0) {
						MessageUtil.showMessage(activity, "暂无更多数据!");
					} else {
						activity.addressList.addAll(addresses);
						activity.showAllAddresses();
					}
				}
			}
			// This runs even when success is not "true", so the layout then reflects the unchanged
			// list.
			if(activity.addressList.size()<=0){
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.addressListView.setVisibility(View.GONE);
			} else {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.addressListView.setVisibility(View.VISIBLE);
			}
			if (refresh) {
				
				activity.refreshView.onHeaderRefreshFinish();
			} else {
				activity.refreshView.onFooterLoadFinish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
