/*
 * A Gson TypeToken subclass whose getType() gives List<ICCardConnectCardInfo>, so
 * FriendCardsCallback can parse the reply's data array; it also holds the callback that created
 * it.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FriendCardListType extends TypeToken<List<ICCardConnectCardInfo>> {
    final FriendCardsCallback callback;

    FriendCardListType(FriendCardsCallback callback) {
        this.callback = callback;
    }
}
