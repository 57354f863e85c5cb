/*
 * Captures List<LifeBill> as a runtime type so Gson in LifeBillCallback builds LifeBill objects
 * from the "data" array.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.bean.LifeBill;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class LifeBillTypeToken extends TypeToken<List<LifeBill>>
{
  final LifeBillCallback callback;
  
  LifeBillTypeToken(LifeBillCallback callback)
  {
    this.callback = callback;
  }
}
