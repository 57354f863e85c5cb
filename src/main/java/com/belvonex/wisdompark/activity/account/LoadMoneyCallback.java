package com.belvonex.wisdompark.activity.account;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import util.LogUtil;

/**
 * Reads the account balances, then loads the bank list. A failed request still loads the bank
 * list.
 */
class LoadMoneyCallback extends RequestCallBack<String> {
	final OnlineAccountRechangeActivity activity;
	LoadMoneyCallback(OnlineAccountRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.error("info/findAccountMoney ", "error:" + msg);
		activity.loadBankList();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject object = new JSONObject(responseInfo.result);
			// Parsed only as a check: a missing or non-numeric total throws and skips the update.
			Double.parseDouble(object.getString("totalMoney"));
			Double.parseDouble(object.getString("totaCardlMoney"));
			Type listType = new AccountBalanceTypeToken(this).getType();
			List<AccountBalanceInfo> info = GsonUtil.getGson().fromJson(
					object.getString("data"), listType);
			// The first account supplies the account number and balance. An empty list or a parse
			// error leaves them unset, and the bank list is loaded either way.
			if (info.size() > 0) {
				activity.onlineAccountId = info.get(0).getAccountNo();
				activity.walletMoney = Double.parseDouble(info.get(0)
						.getAccUsableBlanace());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.loadBankList();
	}
}
