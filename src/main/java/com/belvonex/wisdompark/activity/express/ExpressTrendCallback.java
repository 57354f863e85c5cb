/*
 * Handles the reply to a tracking-trend request for ExpressTailActivity. The respJosn field is
 * parsed into a list of ExpressTrend, appended to the activity's trends, and the whole list is
 * passed to showTrends.
 */
package com.belvonex.wisdompark.activity.express;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.ExpressTrend;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class ExpressTrendCallback extends RequestCallBack<String> {
    final ExpressTailActivity activity;

    ExpressTrendCallback(ExpressTailActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showToast(activity, msg);
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        try {
            Type type = new ExpressTrendTypeToken(this).getType();
            JSONObject json = new JSONObject(responseInfo.result);
            // Malformed JSON or a missing respJosn key throws and ends in the catch below, which
            // only prints it.
            List<ExpressTrend> list = GsonUtil.getGson().fromJson(json.getString("respJosn"), type);
            MessageUtil.logInfo("info/trend", " list=" + list.toString());
            // An empty list leaves the display as it is; new entries are appended, so trends
            // already held stay in the list that is shown.
            if (list.size() > 0) {
                activity.trends.addAll(list);
                activity.showTrends(activity.trends);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
