/*
 * Captures the generic type List<AccountBalanceInfo> at runtime so Gson can deserialize the
 * balance array into typed elements.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson TypeToken
 */
class AccountBalanceListType extends TypeToken<List<AccountBalanceInfo>> {
    AccountBalanceListType() {
    }
}
