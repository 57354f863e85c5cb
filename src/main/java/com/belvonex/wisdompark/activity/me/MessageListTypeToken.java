/*
 * Captures List of Message as a Gson type, so InformListCallback can parse the "data" array into
 * that list.
 */
package com.belvonex.wisdompark.activity.me;

import com.belvonex.wisdompark.bean.Message;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MessageListTypeToken extends TypeToken<List<Message>> {
    final InformListCallback callback;

    MessageListTypeToken(InformListCallback informListCallback) {
        super();
        this.callback = informListCallback;
    }
}
