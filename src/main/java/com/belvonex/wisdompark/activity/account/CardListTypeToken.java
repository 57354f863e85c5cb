/*
 * Captures the generic type List<ICCardConnectCardInfo> at runtime so Gson can parse the card list
 * in AccountCardsCallback.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CardListTypeToken extends TypeToken<List<ICCardConnectCardInfo>>
{
  final AccountCardsCallback callback;
  
  CardListTypeToken(AccountCardsCallback callback)
  {
    this.callback = callback;
  }
}
