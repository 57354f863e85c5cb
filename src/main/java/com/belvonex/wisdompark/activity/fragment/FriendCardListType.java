package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.bean.FriendCard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<FriendCard> as a generic Type so Gson can build the list.
 */
class FriendCardListType extends TypeToken<List<FriendCard>> {
    final FriendCardsCallback callback;

    FriendCardListType(FriendCardsCallback callback) {
        this.callback = callback;
    }
}
