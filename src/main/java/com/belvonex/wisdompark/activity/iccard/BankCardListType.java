/*
 * Captures List<BankCard> as a runtime generic type so Gson can build typed card objects.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.belvonex.wisdompark.bean.BankCard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson TypeToken
 */
class BankCardListType extends TypeToken<List<BankCard>> {
    BankCardListType() {
    }
}
