/*
 * Parses the park-area list reply for the add-send-address screen. It stores the parsed list in
 * activity.parkAreas and then calls the activity's loadAreaNames.
 */
package com.belvonex.wisdompark.activity.address;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.ab.lym.util.GsonUtil;

class AddSendParkAreaLoadCallback extends RequestCallBack<String> {

    final AddSendAddressActivity activity;

    AddSendParkAreaLoadCallback(AddSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        ProgressDialogHelper.dismissDialog();
        try {
            JSONObject result = new JSONObject(response.result);
            // Only a reply whose success field is the string "true" is used. Any other value
            // leaves parkAreas unchanged. A missing field throws JSONException, which is only
            // printed.
            if (result.getString("success").equals("true")) {
                Type type = new AddSendParkAreaListTypeToken(this).getType();
                activity.parkAreas = GsonUtil.getGson().fromJson(result.getString("data"), type);
                MessageUtil.logMessage("/parkAreaInfo", activity.parkAreas.size() + "条数据");
                // Called after parkAreas is assigned, so the list is already in place when
                // loadAreaNames runs.
                activity.loadAreaNames();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
