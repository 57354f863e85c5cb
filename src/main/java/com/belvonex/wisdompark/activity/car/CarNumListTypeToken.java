/*
 * Subclassing TypeToken captures List<CarNum> as a runtime Type. MonthStateCallback passes itself
 * in and hands that Type to Gson to parse its "data" array.
 */
package com.belvonex.wisdompark.activity.car;

import com.belvonex.wisdompark.bean.CarNum;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CarNumListTypeToken extends TypeToken<List<CarNum>> {
	final MonthStateCallback parent;

	CarNumListTypeToken(MonthStateCallback monthStateCallback) {
		parent = monthStateCallback;
	}
}
