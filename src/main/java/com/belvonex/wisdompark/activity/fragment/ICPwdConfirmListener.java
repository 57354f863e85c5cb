/*
 * Stores the trimmed payment password on the IC recharge password fragment. It submits the
 * recharge only when both the password and the account balance string are non-empty; otherwise it
 * reports whichever is missing, checking the password first. Unlike the friend flow, it sets no
 * default remark.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.view.View;

import util.StringUtils;
import app.util.MessageUtil;

class ICPwdConfirmListener implements View.OnClickListener {
    final ICAccountRechargeTransactionPwdFragment fragment;

    ICPwdConfirmListener(ICAccountRechargeTransactionPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        /** 确定提交，即入有卡充值接口*/
        fragment.cardPassword = fragment.pwdEdit.getText().toString().trim();
        if (StringUtils.isEmpty(fragment.cardPassword)) {
            MessageUtil.showMessage(fragment.getActivity(), "请填写支付密码！");
        } else if (StringUtils.isEmpty(fragment.accountMoney)) {
            MessageUtil.showMessage(fragment.getActivity(), "账户余额错误！");
        } else {
            fragment.submitRecharge();//提交充值
        }
    }
}
