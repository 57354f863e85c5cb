/*
 * Loads one express record's details for ExpressRecordDetailActivity. The reply's data field is
 * parsed with Gson into a RecordsDetail and stored on the activity, and the views are filled when
 * the result is non-null.
 */
package com.belvonex.wisdompark.activity.express;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.RecordsDetail;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

import org.json.JSONObject;

class ExpressRecordDetailCallback extends RequestCallBack<String> {
    final ExpressRecordDetailActivity activity;

    ExpressRecordDetailCallback(ExpressRecordDetailActivity activity) {
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
        MessageUtil.showToast(activity, msg);
        ProgressDialogHelper.dismissDialog();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        MessageUtil.logInfo("/gainExpressRecordDetail", responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // Any parse error, including a missing data key, is caught below and only printed, so
            // the views keep their earlier contents.
            activity.recordDetail = GsonUtil.getGson().fromJson(json.getString("data"),
                    RecordsDetail.class);
            if (activity.recordDetail != null) {
                activity.fillViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissal sits after the try block so the dialog closes whether parsing succeeded or
        // threw.
        ProgressDialogHelper.dismissDialog();
    }
}
