/*
 * Handles the result of a recharge submitted from ICAccountRechargeTransactionPwdFragment, and
 * both paths dismiss the progress dialog. Failure shows a toast and logs. Success shows a toast,
 * swaps the completion fragment into fl_recharge_ic_gone and reloads the online account balance.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.account.AccountRechargeActivity;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.belvonex.wisdompark.utils.app.AccountInfoLoader;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RechargeCallback extends RequestCallBack<String> {
    final ICAccountRechargeTransactionPwdFragment fragment;

    RechargeCallback(ICAccountRechargeTransactionPwdFragment transactionPwdFragment) {
        this.fragment = transactionPwdFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showToast(fragment.getActivity(), msg);
        MessageUtil.log("/giveOwnRecharge", error + "," + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.log("/giveOwnRecharge", responseInfo.result);
        MessageUtil.showToast(fragment.getActivity(), "充值成功!");
        //赠送充值完成界面
        fragment.overFragment = new AccountRechargeOverFragment();
        fragment.getFragmentManager().beginTransaction().replace(R.id.fl_recharge_ic_gone, fragment.overFragment).commit();
        //reload balance amount
        AccountInfoLoader
                .getInstance(fragment.getActivity())
                .loadAccountMoneyFormatted(AccountRechargeActivity.balanceAccountView,
                        "￥在线账户余额：", "元");
    }
}
