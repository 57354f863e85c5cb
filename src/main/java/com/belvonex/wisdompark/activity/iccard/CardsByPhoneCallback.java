/*
 * Response handler for the user's own cards on the recharge screen. It dismisses the progress
 * dialog and keeps only cards whose status is 0 in ownCards. When any remain, it selects the
 * first, shows its number and fills the spinner from index 0. Failure shows the message as an
 * error.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * Keeps the user's own cards in normal state and preselects the first.
 */
class CardsByPhoneCallback extends RequestCallBack<String> {
	final ICCardRechangeActivity activity;

	CardsByPhoneCallback(ICCardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showErrorMessage(activity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		try {
			List<ICCardConnectCardInfo> list = GsonUtil.getGson().fromJson(new JSONObject(responseInfo.result).getString("data"),
					new TypeToken<List<ICCardConnectCardInfo>>() {}.getType());
			// Clearing before filtering makes a second reply replace the list; a parse failure
			// throws earlier and keeps the old cards.
			activity.ownCards.clear();
			for (ICCardConnectCardInfo cardInfo : list) {
				if (cardInfo.getStatus() == 0) {
					activity.ownCards.add(cardInfo);
				}
			}
			// With no status-0 card, selectedOwnCard and the number field keep their previous
			// values.
			if (activity.ownCards.size() > 0) {
				activity.selectedOwnCard = activity.ownCards.get(0);
				activity.ownCardNumber.setText(activity.selectedOwnCard.getCardNumber());
				activity.fillSpinnerData(0, activity.ownCards);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
