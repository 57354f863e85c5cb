/*
 * Handles the server reply for BillingRecordPager.loadRecords and carries the refresh flag of the
 * request that made it. On success it parses the data array into records and passes them to
 * updateRecords, then shows either the list or the no-data layout and finishes the matching
 * refresh indicator. On failure it finishes the indicator and undoes the page step of a footer
 * load.
 */
package com.belvonex.wisdompark.base;

import android.view.View;

import com.belvonex.wisdompark.bean.BillingRecordInfo;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.MessageUtil;

import org.json.JSONObject;

class BillingRecordsCallback extends RequestCallBack<String>
{
  final BillingRecordPager pager;
  final boolean refresh;

  BillingRecordsCallback(BillingRecordPager pager, boolean refresh)
  {
    this.pager = pager;
    this.refresh = refresh;
  }

  public void onFailure(HttpException error, String msg) {
    if (this.refresh) {
      this.pager.pullToRefreshView.onHeaderRefreshFinish();
      this.pager.noDataLayout.setVisibility(View.VISIBLE);
      this.pager.listView.setVisibility(View.GONE);
    } else {
      // The footer load had already raised pageNo, so lowering it lets the next footer load ask
      // for the same page again.
      this.pager.pageNo -= 1;
      this.pager.pullToRefreshView.onFooterLoadFinish();
    }
    if (this.pager.records.size() == 0) {
      this.pager.noDataLayout.setVisibility(View.VISIBLE);
      this.pager.listView.setVisibility(View.GONE);
    }
    MessageUtil.log("info", "/线上记录出错=" + msg);
  }

  public void onSuccess(ResponseInfo<String> responseInfo)
  {
    MessageUtil.log("info/BaseBillingRecordPager ", "/" + this.pager.apiPath + " ;resp=" + responseInfo.result.toString());
    try {
      JSONObject json = new JSONObject(responseInfo.result);
      String code = json.getString("success");
      // Only a success value whose text is "true" takes the parse branch. Any other value skips to
      // the visibility update with records unchanged.
      if (code.equals("true")) {
        Type listType = new BillingRecordsType(this).getType();

        Gson gson = new Gson();

        List<BillingRecordInfo> list = gson.fromJson(json.getString("data"), listType);

        if (this.refresh) {
          this.pager.pendingRecords = new ArrayList<>();
          this.pager.updateRecords(list, this.refresh);
        } else if ((list != null) && (list.size() > 0)) {
          this.pager.updateRecords(list, this.refresh);
        } else {
          MessageUtil.showMessage(this.pager.context, "暂无更多数据!");
        }

      }

      if (this.pager.records.size() <= 0) {
        this.pager.noDataLayout.setVisibility(View.VISIBLE);
        this.pager.listView.setVisibility(View.GONE);
      } else {
        this.pager.noDataLayout.setVisibility(View.GONE);
        this.pager.listView.setVisibility(View.VISIBLE);
      }
      if (this.refresh)
        this.pager.pullToRefreshView.onHeaderRefreshFinish();
      else
        this.pager.pullToRefreshView.onFooterLoadFinish();
    }
    catch (Exception e) {
      // Any exception above, such as a missing success or data key, lands here and skips the
      // visibility update and both finish calls.
      e.printStackTrace();
    }
  }
}
