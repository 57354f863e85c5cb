/*
 * Blocks deleting the default address: when isDefault equals "1" a toast refuses, otherwise
 * deleteAddress runs.
 */
package com.belvonex.wisdompark.activity.address;

import android.view.View;

import app.util.ToastUtils;

class DeleteSendAddressClickListener implements View.OnClickListener {

    final EditSendAddressActivity activity;

    DeleteSendAddressClickListener(EditSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Because equals is called on isDefault, it must be non-null here.
        if (activity.isDefault.equals("1")) {
            ToastUtils.showToast(activity, "不可删除默认地址");
        } else {
            activity.deleteAddress();
        }
    }
}
