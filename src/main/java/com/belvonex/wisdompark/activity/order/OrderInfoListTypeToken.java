/*
 * Captures List<OrderInfo> for Gson, so the order list callback can parse each page's "data" array
 * into a typed list.
 */
package com.belvonex.wisdompark.activity.order;

import com.belvonex.wisdompark.bean.OrderInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderInfoListTypeToken extends TypeToken<List<OrderInfo>>
{
	final OrderInfoListLoadCallback callback;

	OrderInfoListTypeToken(OrderInfoListLoadCallback callback)
	{
		this.callback = callback;
	}

}
