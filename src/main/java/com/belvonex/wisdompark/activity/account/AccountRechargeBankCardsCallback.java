/*
 * Loads bound bank cards for AccountRechargeActivity. Success dismisses the progress dialog,
 * decodes the array under the "date" key, and appends any cards to the activity's bankCards,
 * logging the resulting list. Failure only logs the server message.
 */
package com.belvonex.wisdompark.activity.account;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

import com.belvonex.wisdompark.bean.BankCard;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import com.ab.lym.util.GsonUtil;
import org.json.JSONObject;

class AccountRechargeBankCardsCallback extends RequestCallBack<String> {

    final AccountRechargeActivity activity;


    AccountRechargeBankCardsCallback(AccountRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageUtil.logMessage("info/gainAllBank", "未获取到绑定银行卡!" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> resp) {
        ProgressDialogHelper.dismissDialog();
        // A body that is not JSON or lacks a "date" key throws. The exception is only printed, and
        // bankCards stays as it was.
        try {

            JSONObject obj = new JSONObject(resp.result);
            Type type = new AccountRechargeBankCardListType(this).getType();
            List<BankCard> datalist = GsonUtil.getGson().fromJson(
                    obj.getString("date"), type);

            // Cards are appended to what bankCards already holds. A null or empty list adds
            // nothing and skips the log line.
            if (datalist != null && datalist.size() > 0) {
                activity.bankCards.addAll(datalist);

                MessageUtil.logMessage("info/gainAllBank", "bankCards="
                        + activity.bankCards.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
