/*
 * Captures List<AccountBalanceInfo> as a Gson type, so BalanceDisplayCallback can parse the
 * reply's "data" array.
 */
package com.belvonex.wisdompark.utils.app;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BalanceDisplayListType extends TypeToken<List<AccountBalanceInfo>> {
	BalanceDisplayListType(BalanceDisplayCallback pOwner) {
		owner = pOwner;
	}
	final BalanceDisplayCallback owner;
}
