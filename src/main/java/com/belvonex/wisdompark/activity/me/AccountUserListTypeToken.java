/*
 * Captures the generic type List of AccountUser as a Gson type, so UserDataCallback can parse a
 * JSON array into that list.
 */
package com.belvonex.wisdompark.activity.me;

import com.belvonex.wisdompark.bean.AccountUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AccountUserListTypeToken extends TypeToken<List<AccountUser>> {
    final UserDataCallback callback;

    AccountUserListTypeToken(UserDataCallback userDataCallback) {
        super();
        this.callback = userDataCallback;
    }
}
