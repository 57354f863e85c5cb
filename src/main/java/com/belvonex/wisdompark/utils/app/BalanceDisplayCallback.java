/*
 * Handles the /findAccountMoney reply for loadAccountMoneyFormatted. It shows the usable balance
 * of the first "data" entry, not the total, wrapped in the caller's prefix and suffix. A failure
 * shows a fixed error message instead of the server's text.
 */
package com.belvonex.wisdompark.utils.app;

import android.widget.TextView;

import com.ab.lym.util.GsonUtil;
import app.util.MessageUtil;
import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import util.StringUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class BalanceDisplayCallback extends RequestCallBack<String> {

	@Override
	public void onFailure(HttpException error, String msg) {
		MessageUtil.showErrorMessage(owner.context, "获取账户金额失败!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);

			double totalBalance = Double.parseDouble(jsonObject.getString("totalMoney"));
			Type listType = new BalanceDisplayListType(this).getType();

			List<AccountBalanceInfo> listInfo = GsonUtil.getInstance().fromJson(jsonObject.getString("data"), listType);
			// A null or empty list leaves the view unchanged. For example, prefix "Balance " with
			// suffix " yuan" and a usable balance of "12.5" displays "Balance " +
			// StringUtils.formatMoney(12.5) + " yuan".
			if ((listInfo != null) && (listInfo.size() != 0)) {
				double accUsableBlanace = Double.parseDouble(listInfo.get(0).getAccUsableBlanace());
				view.setText(prefix + StringUtils.formatMoney(accUsableBlanace) + suffix);
			}
		} catch (Exception e) {
			// Any parse error, including a non-numeric balance, is printed and swallowed, so the
			// view keeps its previous text.
			e.printStackTrace();
		}
	}

	final TextView view;
	final String prefix;
	final String suffix;
	final AccountInfoLoader owner;

	BalanceDisplayCallback(AccountInfoLoader pOwner,TextView balanceText, String prefixStr, String suffixStr) {
		owner = pOwner;
		view = balanceText;
		prefix = prefixStr;
		suffix = suffixStr;
	}
}
