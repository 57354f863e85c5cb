/*
 * Handles the online account balance response for AccountOnlineActivity. Both outcomes dismiss the
 * progress dialog, and failure shows an error message. Success decodes the data array and writes
 * the first entry's usable balance into the activity's moneyView, formatted with
 * StringUtils.formatMoney. Parse errors are caught and printed, which leaves the text unchanged.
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

class AccountOnlineBalanceCallback extends RequestCallBack<String> {

    final AccountOnlineActivity activity;


    AccountOnlineBalanceCallback(AccountOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showErrorMessage(activity, "获取账户金额失败!");

    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        ProgressDialogHelper.dismissDialog();

        try {
            JSONObject obj = new JSONObject(response.result);
            Double.parseDouble(obj.getString("totalMoney"));
            Type type = new AccountOnlineBalanceListType(this).getType();
            List<AccountBalanceInfo> dataList = GsonUtil.getGson().fromJson(
                    obj.getString("data"), type);
            // A null or empty list leaves moneyView untouched. When there are several accounts,
            // only index 0 is shown.
            if (dataList != null && dataList.size() != 0) {
                String accUsableBlanace = dataList.get(0).getAccUsableBlanace();
                // Example: an accUsableBlanace of "12.5" is parsed to 12.5, passed through
                // formatMoney, and shown between the 可用余额:￥ prefix and 元.
                activity.moneyView
                        .setText("可用余额:￥"
                                + StringUtils.formatMoney(Double
                                .parseDouble(accUsableBlanace)) + "元");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
