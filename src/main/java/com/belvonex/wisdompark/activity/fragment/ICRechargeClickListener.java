/*
 * Validates the IC recharge form and opens the password step. It reads the selected card's
 * balance, the amount and the card number. It rejects a missing card number, a missing amount, or
 * the exact amounts "0" and ".". It then puts an ICAccountRechargeTransactionPwdFragment with
 * cardMoney, cardNum and money arguments into fl_recharge_ic_gone.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.belvonex.wisdompark.R;

import util.StringUtils;
import app.util.ToastUtils;

class ICRechargeClickListener implements View.OnClickListener {
    final ICAccountRechargeFragment fragment;

    ICRechargeClickListener(ICAccountRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //确认，提交（传充值金额，充值卡号）
        if (fragment.selectedCard != null) {
            // With no selected card, cardMoney keeps whatever value it held before, and that value
            // is passed on.
            fragment.cardMoney = fragment.selectedCard.getCardBalance();
        }
        fragment.money = fragment.moneyEdit.getText().toString().trim();
        fragment.cardNumber = fragment.cardNumText.getText().toString().trim();
        if (StringUtils.isEmpty(fragment.cardNumber)) {
            ToastUtils.showToast(fragment.getActivity(), "请选择充值卡号！");
        } else if (StringUtils.isEmpty(fragment.money)) {
            ToastUtils.showToast(fragment.getActivity(), "请填写充值金额！");
        } else if (fragment.money.equals("0") || fragment.money.equals(".")) {
            ToastUtils.showToast(fragment.getActivity(), "金额不能为零");
        } else {
            fragment.transactionPwdFragment = new ICAccountRechargeTransactionPwdFragment();
            Bundle args = new Bundle();
            args.putString("cardMoney", fragment.cardMoney);
            args.putString("cardNum", fragment.cardNumber);
            args.putString("money", fragment.money);
            fragment.transactionPwdFragment.setArguments(args);
            fragment.getFragmentManager().beginTransaction()
                    .replace(R.id.fl_recharge_ic_gone, fragment.transactionPwdFragment).commit();
        }
    }
}
