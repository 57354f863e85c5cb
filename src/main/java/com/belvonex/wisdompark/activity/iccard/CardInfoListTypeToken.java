/*
 * Supplies Gson with the generic type List<ICCardConnectCardInfo> so FriendCardsCallback can
 * decode a JSON array of cards.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CardInfoListTypeToken extends TypeToken<List<ICCardConnectCardInfo>> {
	CardInfoListTypeToken(FriendCardsCallback callback) {
		this.callback=callback;
	}
	final FriendCardsCallback callback;
}
