/*
 * Captures List<AccountBalanceInfo> for Gson, so the order list balance callback can parse its
 * "data" array into a typed list.
 */
package com.belvonex.wisdompark.activity.order;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderInfoAccountBalanceTypeToken extends
		TypeToken<List<AccountBalanceInfo>>
{
	final OrderInfoAccountBalanceCallback callback;

	OrderInfoAccountBalanceTypeToken(OrderInfoAccountBalanceCallback callback)
	{
		this.callback = callback;
	}

}
