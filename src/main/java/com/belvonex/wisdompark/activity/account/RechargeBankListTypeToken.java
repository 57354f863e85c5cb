/*
 * Gson type token for List<BankCard>, used by GainBankCardsCallback; subclassing keeps the generic
 * argument available at runtime.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.bean.BankCard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RechargeBankListTypeToken extends TypeToken<List<BankCard>> {

	final GainBankCardsCallback callback;

	RechargeBankListTypeToken(GainBankCardsCallback callback) {
		this.callback = callback;
	}

}
