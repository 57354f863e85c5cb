/*
 * Gson type token for List<BankCard>. AccountRechargeBankCardsCallback uses it to decode the card
 * array read from the "date" key.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.bean.BankCard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AccountRechargeBankCardListType extends TypeToken<List<BankCard>> {

    final AccountRechargeBankCardsCallback callback;


    AccountRechargeBankCardListType(AccountRechargeBankCardsCallback callback) {
        this.callback = callback;
    }
}
