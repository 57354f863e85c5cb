/*
 * Gson TypeToken subclass whose getType() gives List<AccountUser>; LoginResponseCallback hands
 * that type to Gson to parse the login "data" array.
 */
package com.belvonex.wisdompark.activity.login;

import com.belvonex.wisdompark.bean.AccountUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AccountUserListType extends TypeToken<List<AccountUser>> {

	final LoginResponseCallback loginResponseCallback;
	
	AccountUserListType(LoginResponseCallback loginResponseCallback) {
		this.loginResponseCallback = loginResponseCallback;
	}
}
