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
import util.LogUtil;
import util.StringUtils;

/**
 * Handles the bank-list reply for the account recharge screen, replacing activity.bankCards with
 * the cards in the reply's "date" field. The progress dialog is dismissed on either outcome.
 */
class BankListCallback extends RequestCallBack<String> {
	final OnlineAccountRechangeActivity activity;
	BankListCallback(OnlineAccountRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		LogUtil.error("info/gainAllBank ", "error:" + msg);
		MessageUtil.showMessage(activity, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		try {
			JSONObject object = new JSONObject(responseInfo.result);
			// A missing "date" key makes getString throw, which is caught below and leaves
			// bankCards unchanged.
			if (!StringUtils.isEmpty((object.getString("date")))) {
				Type listType = new BankListTypeToken(this).getType();
				List<BankCard> cards = GsonUtil.getGson()
						.fromJson(object.getString("date"), listType);
				// An empty list keeps the old cards; they are cleared only when new ones arrive.
				if (cards.size() > 0) {
					activity.bankCards.clear();
					activity.bankCards.addAll(cards);
				}
			}
		} catch (Exception e) {
			// Parse errors are only printed, so the user sees no message.
			e.printStackTrace();
		}
	}

}
