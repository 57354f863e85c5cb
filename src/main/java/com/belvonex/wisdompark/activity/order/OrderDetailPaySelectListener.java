/*
 * Handles the choices in the pay select dialog on the order detail screen for one order number and
 * amount. Alipay and WeChat start PayPingppActivity with channel "1" or "2". The online account
 * path opens the password keyboard. The other option opens online recharge. The dialog stays open
 * when the balance is short or no pay password is set.
 */
package com.belvonex.wisdompark.activity.order;

import android.content.Intent;

import com.belvonex.wisdompark.activity.account.OnlineRechargeActivity;
import com.belvonex.wisdompark.activity.me.payPwd.ForgetPayPassWordActivity;
import com.belvonex.wisdompark.activity.pay.PayPingppActivity;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomPaySelectDialog;

import app.util.ToastUtils;

class OrderDetailPaySelectListener implements CustomPaySelectDialog.onLayoutClickListener
{
	final Double amount;
	final String orderNo;
    final OrderInfoDetailActivity activity;
	OrderDetailPaySelectListener(OrderInfoDetailActivity activity, Double amount, String orderNo)
	{
		this.activity = activity;
		this.amount = amount;
		this.orderNo = orderNo;
	}

	@Override
	public void AliPayLayoutClick()
	{
		PayPingppActivity.startSubjectPay(activity.currentActivity, this.activity.orderTypeCode, "1", this.orderNo, this.activity.orderSummary, this.amount);
		this.activity.paySelectDialog.dismiss();
	}

	@Override
	public void OnlineLayoutClick(String accountId, Double balance)
	{
		// A pay password flag other than "1" sends the user to ForgetPayPassWordActivity instead
		// of paying.
		if (ParkApplication.getInstance().getAccountUser().getIsPayPassword().equals("1")) {
			// An equal balance is enough: with a balance of 50.0 and an amount of 50.0, the
			// keyboard opens.
			if (balance >= this.amount) {
				activity.showPassKeyboard();
				this.activity.paySelectDialog.dismiss();
			} else {
				ToastUtils.showToast(this.activity.currentActivity, "你的余额不足,请充值");
			}
		} else {
			this.activity.startActivity(new Intent(this.activity.currentActivity, ForgetPayPassWordActivity.class));
		}
	}

	@Override
	public void WeChatLayoutClick()
	{
		PayPingppActivity.startSubjectPay(activity.currentActivity, this.activity.orderTypeCode, "2", this.orderNo, this.activity.orderSummary, this.amount);
		this.activity.paySelectDialog.dismiss();
	}

	@Override
	public void card1LayoutClick(String bindId)
	{
		// The card choices only close the dialog and start no payment.
		this.activity.paySelectDialog.dismiss();
	}

	@Override
	public void card2LayoutClick(String bindId)
	{
		this.activity.paySelectDialog.dismiss();
	}

	@Override
	public void otherLayoutClick() {
		Intent intent = new Intent(this.activity.currentActivity, OnlineRechargeActivity.class);
		// orderTypeCode must be a decimal integer string, or parseInt throws.
		intent.putExtra("type", Integer.parseInt(this.activity.orderTypeCode));
		intent.putExtra("money", String.valueOf(this.amount));
		intent.putExtra("card", this.orderNo);
		this.activity.startActivity(intent);
		this.activity.paySelectDialog.dismiss();
	}
}
