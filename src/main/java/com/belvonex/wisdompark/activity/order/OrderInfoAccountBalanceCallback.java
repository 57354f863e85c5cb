/*
 * Handles the balance reply before an order from the order list is paid. Failure closes the
 * progress dialog and shows the error. Success also closes the dialog and parses "data" into
 * AccountBalanceInfo objects. It stores the first account's number and usable balance, and only
 * then opens the pay select dialog for selectedOrder with productName and productType.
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

class OrderInfoAccountBalanceCallback extends RequestCallBack<String>
{
	final OrderInfoActivity activity;

	OrderInfoAccountBalanceCallback(OrderInfoActivity activity)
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
		ProgressDialogHelper.dismissDialog();
		try
		{
			JSONObject obj = new JSONObject(info.result);
			Type listType = new OrderInfoAccountBalanceTypeToken(this)
					.getType();
			String dataStr = obj.getString("data");
			List<AccountBalanceInfo> list = GsonUtil
					.getGson().fromJson(dataStr, listType);
			// If the list has no account, or if parsing throws, no pay dialog appears and the user
			// gets no message.
			if (list.size() > 0)
			{
				activity.onlineAccountId = list.get(0).getAccountNo();
				activity.walletMoney = Double.parseDouble(list.get(0)
						.getAccUsableBlanace());
				activity.showPaySelectDialog(activity.selectedOrder
						.getOrderMoney(), activity.selectedOrder
						.getOrderNo(), activity.productName,
						activity.productType);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
