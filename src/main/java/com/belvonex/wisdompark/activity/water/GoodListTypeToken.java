/*
 * Captures the generic type List<WaterGood> so that GoodListCallback can have Gson turn the "data"
 * array into WaterGood objects.
 */
package com.belvonex.wisdompark.activity.water;

import com.belvonex.wisdompark.bean.WaterGood;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GoodListTypeToken extends TypeToken<List<WaterGood>> {
	final GoodListCallback callback;

	/**
	 * 品牌列表信息
	 * @param callback
	 */
	GoodListTypeToken(GoodListCallback callback) {
		this.callback = callback;
	}
}
