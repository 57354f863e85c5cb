/*
 * Gson type token for List<BankCard>, built by AccountMoneyBankCardsCallback to decode the bound
 * card array.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.bean.BankCard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BankCardListType extends TypeToken<List<BankCard>> {

    final AccountMoneyBankCardsCallback callback;


    BankCardListType(AccountMoneyBankCardsCallback callback) {
        this.callback = callback;
    }
}
