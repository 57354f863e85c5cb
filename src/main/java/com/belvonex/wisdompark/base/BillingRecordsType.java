/*
 * Subclasses TypeToken so its generic superclass gives BillingRecordsCallback the
 * List<BillingRecordInfo> type that Gson parses into.
 */
package com.belvonex.wisdompark.base;

import com.belvonex.wisdompark.bean.BillingRecordInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BillingRecordsType extends TypeToken<List<BillingRecordInfo>>
{
  final BillingRecordsCallback callback;

  BillingRecordsType(BillingRecordsCallback callback)
  {
    this.callback = callback;
  }
}
