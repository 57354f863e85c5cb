/*
 * Handles the server reply to an add-category request from EditCategoryActivity, whose list
 * already holds the new category at index 0 when the request is sent. On success the server's
 * categoryId is stored in pendingText and in that entry, then the categories are reloaded. If the
 * reply's success is not "true", or the request fails, the entry at index 0 is removed.
 */
package com.belvonex.wisdompark.activity.express;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class AddCategoryCallback extends RequestCallBack<String> {
    final EditCategoryActivity activity;

    AddCategoryCallback(EditCategoryActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showToast(activity, "" + msg);
        // Index 0 holds the entry SaveCategoryClickListener inserted before sending, so removing
        // it undoes that insert, and setupListView redraws without it.
        activity.categories.remove(0);
        activity.setupListView();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.logInfo("/addCategory:", responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // success is compared as the string "true"; a missing key throws JSONException, which
            // is only printed.
            if (json.getString("success").equals("true")) {
                activity.pendingText = json.getString("categoryId");
                activity.categories.get(0).setCategoryId(activity.pendingText);
                MessageUtil.showToast(activity, "添加成功!");
                activity.loadCategories();
            } else {
                activity.categories.remove(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
