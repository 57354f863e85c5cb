/*
 * Captures the generic type List<AccountBalanceInfo> for Gson, so the order detail balance
 * callback can parse its "data" array into a typed list.
 */
package com.belvonex.wisdompark.activity.order;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderDetailAccountBalanceTypeToken extends
		TypeToken<List<AccountBalanceInfo>>
{
	final OrderDetailAccountBalanceCallback callback;

	OrderDetailAccountBalanceTypeToken(OrderDetailAccountBalanceCallback callback)
	{
		this.callback = callback;
	}

}
