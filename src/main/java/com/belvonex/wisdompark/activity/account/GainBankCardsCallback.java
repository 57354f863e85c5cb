/*
 * Loads the user's bound bank cards for the online recharge screen. Cards from the reply's "date"
 * field are appended to activity.bankCards, and refreshBankCardView is called. A failed request
 * also refreshes the view, so the screen shows whatever cards it already had.
 */
package com.belvonex.wisdompark.activity.account;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.BankCard;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.StringUtils;

class GainBankCardsCallback extends RequestCallBack<String> {
	final OnlineRechargeActivity activity;
	GainBankCardsCallback(OnlineRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		// Error code "00003" is kept from the user, while every other message is shown. msg must
		// be non-null here, or equals throws.
		if(!msg.equals("00003")){
			MessageUtil.showMessage(activity, ""
					+ msg);
		}
		activity.refreshBankCardView();
		MessageUtil.logInfo("info/gainAllBank", "获取绑定银行卡错误!:" + msg);

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		try {
			JSONObject object = new JSONObject(responseInfo.result);
			if (!StringUtils.isEmpty((object.getString("date")))) {
				Type listType = new RechargeBankListTypeToken(this).getType();
				List<BankCard> cards = GsonUtil.getGson()
						.fromJson(object.getString("date"), listType);
				if (cards.size() > 0) {
					// Unlike BankListCallback, existing cards are kept and the new ones are
					// appended.
					activity.bankCards.addAll(cards);
				}

			}
			// This runs even when "date" is empty. A parse error skips it.
			activity.refreshBankCardView();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
