/*
 * Handles the money screen's balance response. Failure logs the message and shows it to the user.
 * Success parses the JSON body and stores totalMoney and the "totaCardlMoney" value on
 * AccountMoneyActivity. It then decodes the data array and stores the first entry's usable balance
 * as onlineMoney before calling showMoney, so that method reads the new values.
 */
package com.belvonex.wisdompark.activity.account;

import app.util.MessageUtil;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import com.ab.lym.util.GsonUtil;
import org.json.JSONObject;

class AccountMoneyBalanceCallback extends RequestCallBack<String> {

    final AccountMoneyActivity activity;


    AccountMoneyBalanceCallback(AccountMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

        MessageUtil.logMessage("info/totalAmount/error", "---" + msg);
        MessageUtil.showMessage(activity, msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        try {
            JSONObject obj = new JSONObject(response.result);
            // Both totals are written straight into the activity. A missing or non-numeric key
            // throws, the catch below only prints it, and showMoney is not called.
            activity.totalMoney = Double.parseDouble(obj
                    .getString("totalMoney"));
            activity.cardBalance = Double.parseDouble(obj
                    .getString("totaCardlMoney"));
            // Subclassing TypeToken keeps the generic List<AccountBalanceInfo> type at runtime, so
            // fromJson can rebuild typed elements.
            Type type = new AccountBalanceListType(this).getType();
            List<AccountBalanceInfo> dataList = GsonUtil.getGson().fromJson(
                    obj.getString("data"), type);

            // An empty data array leaves onlineMoney as it was and skips showMoney, so the screen
            // is not redrawn even though both totals were already updated.
            if (dataList.size() > 0) {

                activity.onlineMoney = Double
                        .parseDouble(dataList.get(0).getAccUsableBlanace());
                MessageUtil.logMessage("info/onlineBalance",
                        "==" + activity.onlineMoney);
                activity.showMoney();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
