/*
 * Gson type token for List<AccountBalanceInfo>. AccountRechargeBalanceCallback builds it so
 * fromJson can rebuild the generic list from the data array.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AccountRechargeBalanceListType extends
        TypeToken<List<AccountBalanceInfo>> {


    final AccountRechargeBalanceCallback callback;


    AccountRechargeBalanceListType(AccountRechargeBalanceCallback callback) {
        this.callback = callback;
    }
}
