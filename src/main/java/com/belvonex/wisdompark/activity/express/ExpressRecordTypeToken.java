/*
 * Gson TypeToken subclass that captures List<ExpressRecord>, letting QueryRecordsCallback
 * deserialize a JSON array into a typed list.
 */
package com.belvonex.wisdompark.activity.express;

import com.belvonex.wisdompark.bean.ExpressRecord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ExpressRecordTypeToken extends TypeToken<List<ExpressRecord>> {
    final QueryRecordsCallback callback;

    ExpressRecordTypeToken(QueryRecordsCallback callback) {
        this.callback = callback;
    }
}
