/*
 * Final confirmation screen for recharging a friend's card. onViewCreated takes the friend's
 * phone, card number, amounts and remarks from the arguments Bundle, and the balance account
 * number and balance from AccountRechargeActivity's static fields, then wires the confirm text to
 * FriendPwdConfirmListener. submitRecharge posts these values, together with cardPassword, to
 * "/giveOwnRecharge" with rechargeType "2", and hands the reply to FriendRechargeCallback.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.account.AccountRechargeActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.ProgressDialogHelper;

public class FriendAccountRechargeTransactionPwdFragment extends Fragment {


    /**
     * Fixed at "2"; the own-card recharge fragment sends "1" to the same endpoint.
     */
    private String rechargeType = "2";
    private String friendPhone;
    private String cardNumber;

    private String money;
    private String cardMoney;
    private String accountNo;

    @ViewInject(R.id.tv_recharge_friend_check)
    private TextView checkText;

    AccountRechargeOverFragment overFragment;

    String accountMoney;

    String remarks;

    private ApiClient apiClient;

    /**
     * Package-private and never assigned in this class; it must hold the entered password before
     * submitRecharge runs, because it is sent as it is.
     */
    String cardPassword;

    @ViewInject(R.id.et_transaction_friend_pwd)
    EditText pwdEdit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_recharge_transaction_friend_pwd, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.inject(this, view);

        apiClient = ApiClient.getInstance(getActivity());

        remarks = getArguments().getString("remarks");
        friendPhone = getArguments().getString("friendPhone");
        cardMoney = getArguments().getString("cardMoney");
        // The Bundle key is "cardNum", not "cardNumber"; the caller must use that key, or the card
        // number stays null.
        cardNumber = getArguments().getString("cardNum");
        money = getArguments().getString("money");

        // Copied once here, so submitRecharge does not see any later change to the activity's
        // static values.
        accountNo = AccountRechargeActivity.balanceAccountNo;
        accountMoney = AccountRechargeActivity.balanceValue;

        checkText.setOnClickListener(new FriendPwdConfirmListener(this));
    }

    final void submitRecharge() {
        RequestParams params = new RequestParams();

        params.addBodyParameter("cardNumber", cardNumber);
        params.addBodyParameter("money", money);
        params.addBodyParameter("cardPassWord", cardPassword);
        params.addBodyParameter("rechargeType", rechargeType);
        params.addBodyParameter("phoneNo", friendPhone);
        params.addBodyParameter("accountNo", accountNo);
        params.addBodyParameter("remarks", remarks);

        // The dialog is shown before posting so that it covers the whole request;
        // FriendRechargeCallback receives this fragment.
        ProgressDialogHelper.showDialogWithMessage("", getActivity());

        apiClient.postRequest("/giveOwnRecharge", params, new FriendRechargeCallback(this));
    }


}
