/*
 * Handles the response of a balance request made for ParkServiceFragment2, and both paths first
 * dismiss the shared progress dialog. Failure logs the message and shows it as a toast. Success
 * writes the formatted total into the fragment's totalMoneyView and parses the "data" array into
 * AccountBalanceInfo entries with Gson.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.StringUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class BalanceCallback extends RequestCallBack<String> {
    final ParkServiceFragment2 fragment;

    BalanceCallback(ParkServiceFragment2 parkServiceFragment2) {
        this.fragment = parkServiceFragment2;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.log("info/totalAmount/error", "---------"
                + msg);
        MessageUtil.showToast(fragment.getActivity(), msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Dismissed before anything else, so the dialog closes even when the parsing below throws.
        ProgressDialogHelper.dismissDialog();
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // Uses getString and then parseDouble, so a missing key or non-numeric text throws and
            // is caught below, leaving the view unchanged; for example "12.5" reaches formatMoney
            // as 12.5.
            double totalMoney = Double.parseDouble(json.getString("totalMoney"));
            fragment.totalMoneyView.setText(StringUtils.formatMoney(totalMoney));
            Type listType = new AccountBalanceListToken(this).getType();
            List<AccountBalanceInfo> balanceList = GsonUtil.getGson().fromJson(
                    json.getString("data"), listType);

            if (balanceList.size() > 0) {
                AccountBalanceInfo balanceInfo = balanceList.get(0);
                double totalAmount = Double.parseDouble(balanceInfo.getAccUsableBlanace());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
