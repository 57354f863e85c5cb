/*
 * Fills EditCategoryActivity's category list from the server reply. The "date" field is parsed
 * into GetCategory objects, the shared list is replaced, and setupListView rebuilds the view. The
 * progress dialog is dismissed first on both success and failure, so it does not stay up after the
 * request ends.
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
 * @category 获取分类数据加载到界面
 */
class EditCategoryCallback extends RequestCallBack<String> {

  final EditCategoryActivity activity;

  EditCategoryCallback(EditCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(HttpException error, String msg) {

    ProgressDialogHelper.dismissDialog();
    MessageUtil.showToast(activity, "服务器错误" + msg);
  }

  @Override
  public void onSuccess(ResponseInfo<String> info) {

    MessageUtil.log("gainAllCategories:", info.result);
    ProgressDialogHelper.dismissDialog();
    try {

      Type type = new EditCategoryListTypeToken(this).getType();
      JSONObject json = new JSONObject(info.result);
      Gson gson = GsonUtil.getGson();
      List<GetCategory> list = gson.fromJson(json.getString("date"), type);

      // Clearing before the size check means an empty reply still empties the list, and
      // setupListView runs either way.
      activity.categories.clear();
      if (list.size() != 0) {

        activity.categories.addAll(list);

      }
      activity.setupListView();
    } catch (JSONException e) {
      // A parse error skips setupListView, so the screen keeps its earlier rows.
      e.printStackTrace();
    }
  }
}
