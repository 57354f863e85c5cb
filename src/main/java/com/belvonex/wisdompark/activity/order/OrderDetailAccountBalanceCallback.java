/*
 * Handles the reply to an account balance request on the order detail screen. Failure closes the
 * progress dialog and shows the error. Success reads the "data" array into AccountBalanceInfo
 * objects and copies the first account's number and usable balance into the activity's
 * onlineAccountId and walletMoney.
 */
package com.belvonex.wisdompark.activity.order;

import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.ab.lym.util.GsonUtil;

class OrderDetailAccountBalanceCallback extends RequestCallBack<String>
{
	final OrderInfoDetailActivity activity;

	OrderDetailAccountBalanceCallback(OrderInfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String error)
	{
		ProgressDialogHelper.dismissDialog();
		MessageUtil.showErrorToast(this.activity, error);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info)
	{
		try
		{
			JSONObject obj = new JSONObject(info.result);
			// If either total is missing or not numeric, this line throws, the catch below runs,
			// and the activity's account fields keep their earlier values.
			Double.parseDouble(obj.getString("totalMoney"));
			Double.parseDouble(obj.getString("totaCardlMoney"));
			Type listType = new OrderDetailAccountBalanceTypeToken(this)
					.getType();
			String dataStr = obj.getString("data");
			List<AccountBalanceInfo> list = GsonUtil
					.getGson().fromJson(dataStr, listType);
			// Only the first account is used. An empty list leaves onlineAccountId and walletMoney
			// unchanged.
			if (list.size() > 0)
			{
				activity.onlineAccountId = list.get(0).getAccountNo();
				activity.walletMoney = Double.parseDouble(list.get(0)
						.getAccUsableBlanace());
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
