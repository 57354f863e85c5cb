/*
 * Validates the typed recharge amount before handing it, with the online account id, to the
 * activity's showPaySelectDialog. Each failed check shows a toast and stops.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

import app.util.ToastUtils;
import util.StringUtils;

class OnlineAccountRechargeSubmitClickListener implements View.OnClickListener {

    final OnlineAccountRechangeActivity activity;


    OnlineAccountRechargeSubmitClickListener(OnlineAccountRechangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String money = activity.moneyEdit.getText().toString().trim();
        // A bare "." passes the empty check but cannot be an amount, so it is rejected here with
        // the same toast.
        if (StringUtils.isEmpty(money) || money.equals(".")) {
            ToastUtils.showToast(activity, "请输入正确的金额");
            return;
        }
        // An unparsable entry such as "1.2.3" resets the field to 0 and leaves amount at 0, which
        // the next check rejects.
        double amount = 0;
        try {
            amount = Double.parseDouble(money);
        } catch (Exception e) {
            activity.moneyEdit.setText("0");
        }

        // Amounts below one cent are refused; for example, 0.005 fails and 0.01 passes.
        if (amount < 0.01) {
            ToastUtils.showToast(activity, "金额不能小于0.01");
            return;
        }
        if (StringUtils.isEmpty(activity.onlineAccountId)) {
            ToastUtils.showToast(activity, "获取线上账户信息出错");
            return;
        }

        activity.showPaySelectDialog(activity.onlineAccountId, amount);
    }
}
