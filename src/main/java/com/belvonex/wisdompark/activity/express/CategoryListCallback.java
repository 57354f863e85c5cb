/*
 * Handles the category-list reply for ChoiceCategoryActivity. On success it parses the JSON's
 * "date" field into GetCategory objects with Gson, replaces the activity's categories and rebuilds
 * its adapter. On failure it shows the message as a toast. The progress dialog is dismissed on
 * both paths.
 */
package com.belvonex.wisdompark.activity.express;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.GetCategory;
import com.google.gson.Gson;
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
 * 
 * @category 提取分类数据回调
 */
class CategoryListCallback extends RequestCallBack<String> {

  final ChoiceCategoryActivity activity;

  CategoryListCallback(ChoiceCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(HttpException error, String msg) {

    ProgressDialogHelper.dismissDialog();
    // Prefixing with "" turns a null msg into the text "null" instead of passing null to the
    // toast.
    MessageUtil.showToast(activity, "" + msg);
  }

  @Override
  public void onSuccess(ResponseInfo<String> info) {

    MessageUtil.log("gainAllCategories:", info.result);
    ProgressDialogHelper.dismissDialog();
    try {

      // The TypeToken subclass keeps the generic type List<GetCategory> at runtime, so Gson can
      // build GetCategory elements.
      Type type = new CategoryListTypeToken(this).getType();
      JSONObject json = new JSONObject(info.result);
      Gson gson = GsonUtil.getGson();
      List<GetCategory> list = gson.fromJson(json.getString("date"), type);


      // Both branches clear the shared list and call setupAdapter, so an empty reply still removes
      // earlier categories from the screen. Only the empty case adds a toast.
      if (list.size() != 0) {
        activity.categories.clear();
        activity.categories.addAll(list);
        activity.setupAdapter();
      } else {
        activity.categories.clear();
        activity.setupAdapter();
        MessageUtil.showToast(activity, "您未添加任何分组!");
      }

    } catch (JSONException e) {
      // A malformed body or a missing "date" key is only printed, and the categories and adapter
      // stay as they were.
      e.printStackTrace();
    }
  }
}
