/*
 * Handles the balance query for the recharge screen. Failure shows the server message as an error.
 * Success logs the raw body and decodes the data array. It then stores the first account's usable
 * balance and account number in static fields of AccountRechargeActivity and writes the formatted
 * balance into the static balanceAccountView. Because these fields are static, they outlive any
 * single activity instance.
 */
package com.belvonex.wisdompark.activity.account;

import app.util.MessageUtil;
import util.StringUtils;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import com.ab.lym.util.GsonUtil;
import org.json.JSONObject;

class AccountRechargeBalanceCallback extends RequestCallBack<String> {


    final AccountRechargeActivity activity;


    AccountRechargeBalanceCallback(AccountRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        /**
         * 向服务器查询账户余额失败
         */
        MessageUtil.showErrorMessage(activity, "" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {

        MessageUtil.logMessage("info/reChange", "accountMoney="
                + response.result);
        try {
            JSONObject obj = new JSONObject(response.result);
            Double.parseDouble(obj.getString("totalMoney"));
            Type type = new AccountRechargeBalanceListType(this).getType();
            List<AccountBalanceInfo> dataList = GsonUtil.getGson().fromJson(
                    obj.getString("data"), type);

            // A null or empty data array leaves the stored balance, account number and label
            // unchanged.
            if (dataList != null && dataList.size() != 0) {
                // 可用余额
                AccountRechargeActivity.balanceValue = dataList.get(0).getAccUsableBlanace();
                AccountRechargeActivity.balanceAccountNo = dataList.get(0).getAccountNo();

                // balanceValue must parse as a double. If it does not, the exception is caught
                // after both static fields were already assigned, so the label keeps its old text.
                AccountRechargeActivity.balanceAccountView
                        .setText("在线账户余额:￥"
                                + StringUtils.formatMoney(Double
                                .parseDouble(AccountRechargeActivity.balanceValue))
                                + "元");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
