/*
 * Captures List<AccountUser> as a Gson type, so UserDataCallback can parse the reply's "data"
 * array into user beans.
 */
package com.belvonex.wisdompark.utils.app;

import com.belvonex.wisdompark.bean.AccountUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AccountUserListType extends TypeToken<List<AccountUser>> {
	AccountUserListType(UserDataCallback pOwner) {
		owner = pOwner;
	}
	final UserDataCallback owner;
}
