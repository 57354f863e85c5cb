/*
 * Handles the balance response for AccountServiceActivity. Both paths dismiss the progress dialog,
 * and failure logs and shows the message. Success stores totalMoney and the "totaCardlMoney" card
 * balance and shows the card balance. It then takes the first data entry's usable balance as
 * onlineMoney, shows it, and passes the card balance and total to progressRoundView.
 */
package com.belvonex.wisdompark.activity.account;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.StringUtils;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import com.ab.lym.util.GsonUtil;
import org.json.JSONObject;

class AccountServiceBalanceCallback extends RequestCallBack<String> {

    final AccountServiceActivity activity;


    AccountServiceBalanceCallback(AccountServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.logMessage("info/totalAmount/error", "---" + msg);
        MessageUtil.showMessage(activity, msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        ProgressDialogHelper.dismissDialog();
        try {
            JSONObject obj = new JSONObject(response.result);
            activity.totalMoney = Double.parseDouble(obj.getString("totalMoney"));
            activity.cardBalance = Double.parseDouble(obj.getString("totaCardlMoney"));
            // The card balance is displayed before the data array is decoded, so it still shows
            // when the array is empty or fails to parse.
            activity.icCardMoney.setText(StringUtils.formatMoney(activity.cardBalance));
            Type type = new AccountServiceBalanceListType(this).getType();
            List<AccountBalanceInfo> dataList = GsonUtil.getGson().fromJson(obj.getString("data"), type);

            if (dataList.size() > 0) {

                activity.onlineMoney = Double.parseDouble(dataList.get(0).getAccUsableBlanace());
                MessageUtil.logMessage("info/onlineBalance", "==" + activity.onlineMoney);
                activity.accountMoney.setText(StringUtils.formatMoney(activity.onlineMoney));
                // The ring is updated only when the total is at least the card balance. For
                // example, card 30 of total 100 updates it, while card 120 of total 100 leaves it
                // as it was.
                if (activity.totalMoney >= activity.cardBalance) {
                    activity.progressRoundView.setDrawProgressValue(activity.cardBalance, activity.totalMoney);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
