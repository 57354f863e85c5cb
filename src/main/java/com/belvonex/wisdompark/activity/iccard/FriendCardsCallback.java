/*
 * Processes the phone-number card lookup for the friend side of the recharge screen. The reply is
 * JSON whose "data" field holds a card array. Gson decodes it with CardInfoListTypeToken. Cards
 * are filtered into activity.friendCards, and the first one becomes the selected card, the
 * displayed number and the first spinner row. The popup then opens straight away.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FriendCardsCallback extends RequestCallBack<String> {
	final ICCardRechangeActivity activity;

	FriendCardsCallback(ICCardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ProgressDialogHelper.dismissDialog();
		// The empty-string prefix turns a null msg into the text "null" instead of passing null
		// on.
		MessageUtil.showErrorMessage(activity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.log("info/gainICCardsByPhone:", responseInfo.result);
		Type listType = new CardInfoListTypeToken(this).getType();
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			// getString throws JSONException when "data" is absent. The catch below only prints
			// the trace, so the user sees no message.
			List<ICCardConnectCardInfo> list = GsonUtil.getGson().fromJson(
					json.getString("data"), listType);
			// An empty reply leaves friendCards untouched, so cards from an earlier query stay
			// cached.
			if(list.size()>0){
				// The list is cleared only after a non-empty reply. If every returned card has a
				// non-zero status, friendCards ends empty and nothing is shown.
				activity.friendCards.clear();
				// only cards in normal state (status 0) can be recharged
				for (int i = 0; i < list.size(); i++) {					
					ICCardConnectCardInfo cardInfo=list.get(i);
					if(cardInfo.getStatus()==0){
						activity.friendCards.add(cardInfo);
					}
				}
				if(activity.friendCards.size()>0){
					// The first kept card is selected to match fillSpinnerData, which marks row 0
					// as selected.
					activity.selectedFriendCard = activity.friendCards.get(0);					
					activity.friendCardNumber.setText(activity.selectedFriendCard.getCardNumber());
					activity.fillSpinnerData(1,activity.friendCards);
					activity.showFriendCardSpinner();
				}
				
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
