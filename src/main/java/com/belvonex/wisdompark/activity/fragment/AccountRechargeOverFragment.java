/*
 * Shows the last step of a recharge: it inflates its layout and, once the view exists, asks
 * AccountInfoLoader to load the account balance into the balance view that AccountRechargeActivity
 * holds statically, with a label before the amount and "元" after it.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.account.AccountRechargeActivity;
import com.belvonex.wisdompark.utils.app.AccountInfoLoader;
import com.lidroid.xutils.ViewUtils;

public class AccountRechargeOverFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_recharge_over,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.inject(this, view);
        // The target is the activity's static view rather than a view in this fragment's layout,
        // so the refreshed balance shows on the activity's own screen.
        AccountInfoLoader.getInstance(getActivity()).loadAccountMoneyFormatted(AccountRechargeActivity.balanceAccountView, "￥在线账户余额：", "元");
    }


}
