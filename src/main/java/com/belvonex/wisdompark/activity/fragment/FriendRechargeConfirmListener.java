/*
 * Validates the friend recharge form and, when it passes, opens the transaction-password step. It
 * copies the selected card's balance, the card number, the amount and the remark onto the
 * fragment. It then checks the card data and the amount, and places a
 * FriendAccountRechargeTransactionPwdFragment carrying those values as arguments into
 * fl_recharge_friend_gone.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.belvonex.wisdompark.R;

import util.StringUtils;
import app.util.MessageUtil;

class FriendRechargeConfirmListener implements View.OnClickListener {
    final FriendAccountRechargeFragment fragment;

    FriendRechargeConfirmListener(FriendAccountRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //确认，提交（进入输入交易密码的界面，同时传入一下参数）
        if (fragment.selectedCard != null) {
            // Reached only when a card has been picked; with no selected card the click is ignored
            // without any message.
            fragment.cardMoneyInput = fragment.selectedCard.getCardBalance();
            fragment.cardNumberInput = fragment.cardNumText.getText().toString().trim();
            fragment.moneyInput = fragment.moneyEdit.getText().toString().trim();
            fragment.remarksInput = fragment.sayEdit.getText().toString().trim();

            if (fragment.cardSpinnerData.equals("") || fragment.cardSpinnerData == null) {
                MessageUtil.showMessage(fragment.getActivity(), "请选择充值卡号！");
            } else if (StringUtils.isEmpty(fragment.moneyInput)) {
                MessageUtil.showMessage(fragment.getActivity(), "请填写充值金额！");
            } else {
                // amount starts at 0.0, so when parsing fails it stays below the 0.01 floor
                // checked next.
                double amount = 0.0;
                try {
                    // Example: "12.5" parses to 12.5 and goes on. "abc" throws, the field is reset
                    // to "0" and amount stays 0.0.
                    amount = Double.parseDouble(fragment.moneyInput);
                } catch (Exception e) {
                    // unparsable amount: reset the input and treat it as zero
                    fragment.moneyEdit.setText("0");
                }
                // "0.01" passes, while "0" and unparsable text are rejected.
                if (amount < 0.01) {
                    MessageUtil.showMessage(fragment.getActivity(), "金额不能小于1分钱");
                } else {
                    fragment.transactionPwdFragment = new FriendAccountRechargeTransactionPwdFragment();
                    Bundle args = new Bundle();
                    // phoneInput is the stored phone value and is not read again from phoneEdit
                    // here.
                    args.putString("friendPhone", fragment.phoneInput);
                    args.putString("cardMoney", fragment.cardMoneyInput);
                    args.putString("cardNum", fragment.cardNumberInput);
                    args.putString("money", fragment.moneyInput);
                    // These five keys are what the password fragment must read back from its
                    // arguments.
                    args.putString("remarks", fragment.remarksInput);
                    fragment.transactionPwdFragment.setArguments(args);
                    // commit is asynchronous, so the password fragment replaces the form only
                    // after this click handler returns.
                    fragment.getFragmentManager().beginTransaction().replace(R.id.fl_recharge_friend_gone, fragment.transactionPwdFragment).commit();
                }
            }
        }
    }
}
