/*
 * Receives the bound bank card list for AccountMoneyActivity. Both outcomes dismiss the progress
 * dialog first, and failure only logs. Success decodes the card array stored under the "date" key
 * with BankCardListType and appends it to the activity's bankCards.
 * AccountMoneyRechargeClickListener reads that list to pick a recharge screen.
 */
package com.belvonex.wisdompark.activity.account;

import app.util.ProgressDialogHelper;
import app.util.MessageUtil;

import com.belvonex.wisdompark.bean.BankCard;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import com.ab.lym.util.GsonUtil;
import org.json.JSONObject;

class AccountMoneyBankCardsCallback extends RequestCallBack<String> {

    final AccountMoneyActivity activity;


    AccountMoneyBankCardsCallback(AccountMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.logMessage("info/gainAllBank", "未获取到绑定银行卡!" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> resp) {
        ProgressDialogHelper.dismissDialog();
        try {
            JSONObject obj = new JSONObject(resp.result);
            Type type = new BankCardListType(this).getType();
            List<BankCard> datalist = GsonUtil.getGson().fromJson(
                    obj.getString("date"), type);

            // Cards are appended to whatever bankCards already holds. A null or empty list, or a
            // body that fails to parse, changes nothing.
            if (datalist != null && datalist.size() > 0) {
                activity.bankCards.addAll(datalist);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
