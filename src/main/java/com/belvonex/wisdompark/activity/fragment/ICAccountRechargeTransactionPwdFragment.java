/*
 * Final step of an own-card recharge. onViewCreated reads the card number and amounts from the
 * arguments Bundle, and the balance account number and balance from AccountRechargeActivity's
 * static fields, then hands the confirm text to ICPwdConfirmListener. submitRecharge posts the
 * card number, amount, cardPassword, rechargeType "1" and account number to "/giveOwnRecharge",
 * logs the values and passes the reply to RechargeCallback.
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
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

public class ICAccountRechargeTransactionPwdFragment extends Fragment {


    /**
     * Fixed at "1"; the friend recharge fragment sends "2" to the same endpoint, along with a
     * phone number and remarks that this request leaves out.
     */
    private String rechargeType = "1";
    private String cardNumber;
    private String accountNo;
    String accountMoney;
    private String money;

    /**
     * Package-private and never assigned in this class; it must hold the entered password before
     * submitRecharge runs, because it is sent as it is.
     */
    String cardPassword;

    @ViewInject(R.id.tv_recharge_pass_ok)
    private TextView okText;

    private ApiClient apiClient;
    private Gson gson;

    @ViewInject(R.id.et_transaction_pass_pwd)
    EditText pwdEdit;

    AccountRechargeOverFragment overFragment;

    private String cardMoney;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_recharge_transaction_ic_pwd, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.inject(this, view);

        apiClient = ApiClient.getInstance(getActivity());
        gson = new Gson();

        // cardMoney is read only for the log line in submitRecharge and is not part of the
        // request.
        cardMoney = getArguments().getString("cardMoney");
        // The Bundle key is "cardNum"; a caller using any other key leaves cardNumber null.
        cardNumber = getArguments().getString("cardNum");
        money = getArguments().getString("money");

        // A snapshot of the activity's static values, taken when the view is created.
        accountNo = AccountRechargeActivity.balanceAccountNo;
        accountMoney = AccountRechargeActivity.balanceValue;

        okText.setOnClickListener(new ICPwdConfirmListener(this));
    }

    final void submitRecharge() {
        RequestParams params = new RequestParams();

        params.addBodyParameter("cardNumber", cardNumber);
        params.addBodyParameter("money", money);
        params.addBodyParameter("cardPassWord", cardPassword);
        params.addBodyParameter("rechargeType", rechargeType);
        params.addBodyParameter("accountNo", accountNo);

        ProgressDialogHelper.showDialogWithMessage("", getActivity());

        // the card password is masked so it never reaches the log
        MessageUtil.log("info/rechargeCard", "Params/ cardNumber=" + cardNumber + ";money=" + money + ";cardPassWord= ***" + ";cardMoney= " + cardMoney + ";accountMoney= " + accountMoney +
                ";accountNo= " + accountNo);

        // The log line runs before the request is sent, so it records every attempt, not only the
        // ones that succeed.
        apiClient.postRequest("/giveOwnRecharge", params, new RechargeCallback(this));
    }
}
