/*
 * Subclassing TypeToken captures List<ParkAreaInfo> as a runtime Type, so Gson can parse the edit
 * screen's park-area array.
 */
package com.belvonex.wisdompark.activity.address;

import com.belvonex.wisdompark.bean.ParkAreaInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ParkAreaListTypeToken extends TypeToken<List<ParkAreaInfo>> {

    final ParkAreaLoadCallback callback;

    ParkAreaListTypeToken(ParkAreaLoadCallback callback) {
        this.callback = callback;
    }
}
