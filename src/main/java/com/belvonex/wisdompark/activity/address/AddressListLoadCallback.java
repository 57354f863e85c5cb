/*
 * Applies one page of the address list to the sending-info screen. A pull-down refresh replaces
 * the list and a footer load appends to it. The refresh flag chosen at construction decides which
 * list rule, which refresh-view finish call and which failure handling apply. Both paths share the
 * activity's addresses list, pageIndex and empty-state views.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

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
import com.ab.lym.util.GsonUtil;

class AddressListLoadCallback extends RequestCallBack<String> {

    /**
     * True for a header refresh, false for loading the next page.
     */
    final boolean refresh;
    final SendInfoActivity activity;

    AddressListLoadCallback(SendInfoActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        if (refresh) {
            activity.refreshView.onHeaderRefreshFinish();
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.addressListView.setVisibility(View.GONE);
        } else {
            // A failed page load lowers pageIndex by one, for example from 3 to 2. A failed
            // refresh instead shows the empty-state layout and hides the list.
            activity.pageIndex--;
            activity.refreshView.onFooterLoadFinish();
        }
        MessageUtil.showErrorMessage(activity, "" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        ProgressDialogHelper.dismissDialog();
        try {
            JSONObject result = new JSONObject(response.result);
            if (result.getString("success").equals("true")) {
                Type type = new AddressListTypeToken(this).getType();
                List<Address> addressList = GsonUtil.getGson().fromJson(result.getString("data"), type);
                if (refresh) {
                    // On refresh the result replaces the list; an empty or null result clears it.
                    if (addressList != null && addressList.size() > 0) {

                        activity.addresses.clear();
                        activity.addresses.addAll(addressList);
                        activity.setupList();
                    } else {
                        activity.addresses.clear();
                        activity.setupList();
                    }
                } else {
                    // A page load appends. An empty or null page leaves the list as it was and
                    // shows a no-more-data notice.
                    if (addressList != null && addressList.size() > 0) {
                        activity.addresses.addAll(addressList);
                        activity.setupList();
                    } else {
                        MessageUtil.showMessage(activity, "暂无更多数据!");
                    }
                }
            }
            // The empty-state and list views are switched by the final list size even when success
            // was not "true". So an unsuccessful refresh over an empty list still shows the empty
            // state.
            if (activity.addresses.size() <= 0) {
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
