/*
 * Handles the reply to the living-bill request of an AccountLifeActivity. The "data" array is
 * parsed into LifeBill objects and only the first one is shown, with the bill layout made visible
 * and the no-bill view hidden. An empty list or a failed request reverses that visibility, and a
 * failure also shows a toast with the server message appended.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

import com.ab.lym.util.GsonUtil;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.belvonex.wisdompark.bean.LifeBill;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class LifeBillCallback extends RequestCallBack<String>
{
  final AccountLifeActivity activity;
  
  LifeBillCallback(AccountLifeActivity activity)
  {
    this.activity = activity;
  }
  
  public void onFailure(HttpException error, String msg)
  {
    ProgressDialogHelper.dismissDialog();
    MessageUtil.showToast(this.activity, "数据错误!" + msg);
    this.activity.noBillView.setVisibility(View.VISIBLE);
    this.activity.infoLayout.setVisibility(View.GONE);
  }
  
  public void onSuccess(ResponseInfo<String> responseInfo)
  {
	MessageUtil.log("---------------------info/liveBill:", "responseInfo=" + responseInfo.result);
    ProgressDialogHelper.dismissDialog();
    try {
      // Subclassing TypeToken carries List<LifeBill> into Gson, so the elements come back as
      // LifeBill objects.
      Type billListType = new LifeBillTypeToken(this).getType();
      JSONObject o = new JSONObject(responseInfo.result);
      List<LifeBill> bills = GsonUtil.getGson().fromJson(o.getString("data"), billListType);
      if (bills.size() != 0)
      {
        // When several bills come back, only the one at index 0 is displayed.
        LifeBill bill = bills.get(0);
        this.activity.showBill(bill);
        this.activity.noBillView.setVisibility(View.GONE);
        this.activity.infoLayout.setVisibility(View.VISIBLE);
      } else {
        this.activity.noBillView.setVisibility(View.VISIBLE);
        this.activity.infoLayout.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      // Parsing errors end here, after the dialog is already dismissed, and leave both views with
      // the visibility they had before.
      e.printStackTrace();
    }
  }
}
