/*
 * Handles the waybill reply for CESendFileActivity. Only when "success" reads as "true" does it
 * parse "data" into Commit items, store "expressNo" and refill commitList. If items came back, it
 * then calls openSubmitIndent and onLoadComplete. Failures only dismiss the progress dialog and
 * show the message.
 */
package com.belvonex.wisdompark.activity.express;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.Commit;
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
 * @category 获取运单号回调
 */
class ExpressNoCallback extends RequestCallBack<String> {

  final CESendFileActivity activity;

  ExpressNoCallback(CESendFileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    ProgressDialogHelper.dismissDialog();
    activity.toast(msg);
    
  }

  @Override
  public void onSuccess(ResponseInfo<String> info) {
    ProgressDialogHelper.dismissDialog();

    try {
      JSONObject jsonObject = new JSONObject(info.result);
      // getString also turns a JSON boolean true into "true", so both forms pass the check. A
      // missing key throws and ends in the catch.
      String success = jsonObject.getString("success");
      if(success.equals("true"))
      {
        Type type = new CommitListTypeToken(this).getType();
        Gson gson = GsonUtil.getGson();
        List<Commit> list = gson.fromJson(jsonObject.getString("data"), type);
        
        //获取运单号
        activity.expressNo = jsonObject.getString("expressNo");
        
        // commitList is cleared even when no items come back; the empty case then neither opens
        // the submit step nor signals completion.
        activity.commitList.clear();
        if (list.size() > 0) {

          MessageUtil.log("expressNo", "expressNo=" + activity.expressNo);
          activity.commitList.addAll(list);          
          activity.openSubmitIndent();
          activity.onLoadComplete();
        }
      }
      
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
