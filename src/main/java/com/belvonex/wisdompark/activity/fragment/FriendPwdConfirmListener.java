package com.belvonex.wisdompark.activity.fragment;

import android.view.View;

import util.StringUtils;
import app.util.ToastUtils;

class FriendPwdConfirmListener implements View.OnClickListener {
    final FriendAccountRechargeTransactionPwdFragment fragment;

    FriendPwdConfirmListener(FriendAccountRechargeTransactionPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        /**确定提交，即入有卡充值接口*/
        fragment.cardPassword = fragment.pwdEdit.getText().toString().trim();
        // Checks run in order: password, then accountMoney, and only then is the remark defaulted.
        if (fragment.cardPassword.equals("") || fragment.cardPassword == null) {
            ToastUtils.showToast(fragment.getActivity(), "请填写支付密码！");
        } else if (StringUtils.isEmpty(fragment.accountMoney)) {
            // An empty accountMoney blocks submission with a balance error.
            ToastUtils.showToast(fragment.getActivity(), "账户余额错误");
        } else {
            // An empty remark is sent as "无", so the request always carries a remark.
            if (StringUtils.isEmpty(fragment.remarks)) {
                fragment.remarks = "无";
            }
            fragment.submitRecharge();//提交充值
        }
    }
}
