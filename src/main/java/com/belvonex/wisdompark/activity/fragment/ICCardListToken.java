/*
 * Gson type token for a list of ICCardConnectCardInfo, created with the BoundICCardsCallback that
 * uses it.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ICCardListToken extends TypeToken<List<ICCardConnectCardInfo>> {
    final BoundICCardsCallback callback;

    ICCardListToken(BoundICCardsCallback callback) {
        this.callback = callback;
    }
}
