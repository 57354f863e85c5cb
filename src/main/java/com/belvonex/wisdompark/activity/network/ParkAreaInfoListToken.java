/*
 * A Gson TypeToken subclass whose captured generic type lets a JSON array be parsed into a List of
 * ParkAreaInfo. It also keeps the callback it was built with.
 */
package com.belvonex.wisdompark.activity.network;

import com.belvonex.wisdompark.bean.ParkAreaInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ParkAreaInfoListToken extends TypeToken<List<ParkAreaInfo>> {
    final ParkAreaCallback callback;

    ParkAreaInfoListToken(ParkAreaCallback callback)
    {
        this.callback = callback;
    }
}
