/*
 * Handles the reply to a friend-card recharge submission. Both outcomes dismiss the progress
 * dialog first. A failure shows the server message. A success shows a confirmation, puts a new
 * AccountRechargeOverFragment into the fl_recharge_friend_gone container in place of whatever it
 * held, and reloads the online balance on AccountRechargeActivity's balance view.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.account.AccountRechargeActivity;
import com.belvonex.wisdompark.utils.app.AccountInfoLoader;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class FriendRechargeCallback extends RequestCallBack<String> {
    final FriendAccountRechargeTransactionPwdFragment fragment;

    FriendRechargeCallback(FriendAccountRechargeTransactionPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(fragment.getActivity(), msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.log("/rechargeCard", responseInfo.result);
        // ApiClient sends a reply whose success is not "true" to onFailure, so this is a completed
        // recharge. The body is only logged.
        MessageUtil.showMessage(fragment.getActivity(), "充值成功!");


        //充值成功，进入结果页面
        fragment.overFragment = new AccountRechargeOverFragment();
        // getFragmentManager() belongs to the password fragment, so this must run while that
        // fragment is still attached; replace swaps out the current occupant of the container.
        fragment.getFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_recharge_friend_gone, fragment.overFragment)
                .commit();

        //刷新在线账户余额
        AccountInfoLoader.getInstance(fragment.getActivity()).loadAccountMoneyFormatted(AccountRechargeActivity.balanceAccountView,"￥在线账户余额：","元");
    }
}
