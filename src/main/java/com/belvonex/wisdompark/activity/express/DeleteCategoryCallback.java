/*
 * Handles the reply to a delete-category request. Both outcomes dismiss the progress dialog; a
 * failure shows the message, and success shows a toast and reloads the categories so the deleted
 * one leaves the list.
 */
package com.belvonex.wisdompark.activity.express;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class DeleteCategoryCallback extends RequestCallBack<String> {
    final EditCategoryActivity activity;

    DeleteCategoryCallback(EditCategoryActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showToast(activity, "" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showToast(activity, "删除成功");
        activity.loadCategories();
    }
}
