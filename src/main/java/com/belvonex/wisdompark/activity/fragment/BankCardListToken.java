/*
 * Gson type token for a list of BankCard, created with the BankCardsCallback that uses it to parse
 * the card array.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.bean.BankCard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BankCardListToken extends TypeToken<List<BankCard>> {
    final BankCardsCallback callback;

    BankCardListToken(BankCardsCallback bankCardsCallback) {
        this.callback = bankCardsCallback;
    }
}
