/*
 * Gson type token for List<BankCard>, used by BankListCallback to parse the bank-card array.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.bean.BankCard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BankListTypeToken extends TypeToken<List<BankCard>> {

	final BankListCallback callback;

	BankListTypeToken(BankListCallback callback) {
		this.callback = callback;
	}
}
