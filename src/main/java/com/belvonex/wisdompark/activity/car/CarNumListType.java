/*
 * Gson type token for a List of CarNum, which keeps the element type for Gson at runtime; it also
 * holds one callback reference.
 */
package com.belvonex.wisdompark.activity.car;

import com.belvonex.wisdompark.bean.CarNum;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CarNumListType extends TypeToken<List<CarNum>> {

    final CarRelevanceCallback callback;

    CarNumListType(CarRelevanceCallback callback)
    {
        this.callback = callback;
    }
}
