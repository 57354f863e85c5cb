/*
 * Captures the generic type List<AccountBalanceInfo> so Gson can deserialize an account balance
 * array; subclassing keeps the type argument at runtime.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AccountBalanceTypeToken extends TypeToken<List<AccountBalanceInfo>> {

	final LoadMoneyCallback callback;

	AccountBalanceTypeToken(LoadMoneyCallback callback) {
		this.callback = callback;
	}
}
