/*
 * Subclasses TypeToken so its generic superclass gives TransactionRecordsCallback the
 * List<BillingRecordInfo> type that Gson parses into.
 */
package com.belvonex.wisdompark.base;

import com.belvonex.wisdompark.bean.BillingRecordInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TransactionRecordsType extends TypeToken<List<BillingRecordInfo>>
{
  final TransactionRecordsCallback callback;

  TransactionRecordsType(TransactionRecordsCallback callback)
  {
    this.callback = callback;
  }
}
