/*
 * Receives one page of express records for CEQueryRecordActivity, either as a pull-down refresh or
 * as a load-more, fixed by isRefresh at construction. The data array is parsed through
 * ExpressRecordTypeToken into the activity's shared records list, and initList redraws it. The
 * empty-state layout and the list are then toggled by whether records is empty. Finally the
 * matching header or footer indicator of refreshView is stopped.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.ExpressRecord;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class QueryRecordsCallback extends RequestCallBack<String> {
    final boolean isRefresh;

    final CEQueryRecordActivity activity;

    QueryRecordsCallback(CEQueryRecordActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    public void onFailure(HttpException error, String msg) {
        if (isRefresh) {
            activity.refreshView.onHeaderRefreshFinish();
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.recordList.setVisibility(View.GONE);
        } else {
            // Decrementing page keeps a failed load-more from skipping a page: if page had
            // advanced to 3 and failed, it returns to 2, so the next load-more asks for 3 again.
            activity.page--;
            activity.refreshView.onFooterLoadFinish();
        }
        MessageUtil.showLongToast(activity, "" + msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        MessageUtil.logInfo("gainAllExpressesRecords:", responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // When success is not "true" the records are left as they are, but the empty-state
            // toggle and indicator stop below still run.
            if (json.getString("success").equals("true")) {
                Type type = new ExpressRecordTypeToken(this).getType();
                List<ExpressRecord> list = GsonUtil.getGson().fromJson(json.getString("data"),
                        type);
                // A refresh replaces all records, and an empty or null page clears the list. A
                // load-more appends, and an empty page only shows a "no more data" toast.
                if (isRefresh) {
                    if (list != null && list.size() > 0) {
                        activity.records.clear();
                        activity.records.addAll(list);
                        activity.initList();
                    } else {
                        activity.records.clear();
                        activity.initList();
                    }
                } else if (list == null || list.size() <= 0) {
                    MessageUtil.showLongToast(activity, "暂无更多数据!");
                } else {
                    activity.records.addAll(list);
                    activity.initList();
                }
            }
            // Runs for every parsed reply, so after a load-more that brings no rows an earlier
            // non-empty list stays visible.
            if (activity.records.size() <= 0) {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.recordList.setVisibility(View.GONE);
            } else {
                activity.noDataLayout.setVisibility(View.GONE);
                activity.recordList.setVisibility(View.VISIBLE);
            }
            // A JSONException jumps past this to the catch, which only prints it.
            if (isRefresh) {
                activity.refreshView.onHeaderRefreshFinish();
            } else {
                activity.refreshView.onFooterLoadFinish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
