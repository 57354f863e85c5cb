/*
 * Gson TypeToken subclass that captures List<ExpressTrend>, so ExpressTrendCallback can
 * deserialize a JSON array into a typed list.
 */
package com.belvonex.wisdompark.activity.express;

import com.belvonex.wisdompark.bean.ExpressTrend;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ExpressTrendTypeToken extends TypeToken<List<ExpressTrend>> {
    final ExpressTrendCallback callback;

    ExpressTrendTypeToken(ExpressTrendCallback callback) {
        this.callback = callback;
    }
}
