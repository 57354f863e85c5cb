/*
 * Gson type token for a list of AccountBalanceInfo, created with the BalanceCallback that uses it
 * to parse the "data" array.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AccountBalanceListToken extends TypeToken<List<AccountBalanceInfo>> {
    final BalanceCallback callback;

    AccountBalanceListToken(BalanceCallback balanceCallback) {
        this.callback = balanceCallback;
    }
}
