/*
 * Captures List<AccountBalanceInfo> as a Gson type, so BalanceCallback can parse the reply's
 * "data" array.
 */
package com.belvonex.wisdompark.utils.app;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BalanceInfoListType extends TypeToken<List<AccountBalanceInfo>> {
	BalanceInfoListType(BalanceCallback pOwner) {
		owner = pOwner;
	}
	final BalanceCallback owner;
}
