/*
 * Handles the choices in the pay select dialog for one order on the order list screen. payView,
 * orderNo, subject and amount are fixed when the listener is created. Alipay and WeChat hand these
 * values to PayPingppActivity with channel "1" or "2" and close the dialog. The other option opens
 * OnlineRechargeActivity with type, money and card extras.
 */
package com.belvonex.wisdompark.activity.order;

import android.content.Intent;

import com.belvonex.wisdompark.activity.account.OnlineRechargeActivity;
import com.belvonex.wisdompark.activity.me.payPwd.ForgetPayPassWordActivity;
import com.belvonex.wisdompark.activity.pay.PayPingppActivity;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomPaySelectDialog;

import app.util.ToastUtils;

class OrderInfoPaySelectListener implements CustomPaySelectDialog.onLayoutClickListener
{
	final Double amount;
	final String payView;
	final String orderNo;
	final String subject;
    final OrderInfoActivity activity;
	OrderInfoPaySelectListener(OrderInfoActivity activity, Double amount, String payView, String orderNo, String subject)
	{
		this.activity = activity;
		this.amount = amount;
		this.payView = payView;
		this.orderNo = orderNo;
		this.subject = subject;
	}

	@Override
	public void AliPayLayoutClick()
	{
		PayPingppActivity.startSubjectPay(activity.currentActivity, this.payView, "1", this.orderNo, this.subject, this.amount);
		this.activity.paySelectDialog.dismiss();
	}

	@Override
	public void OnlineLayoutClick(String accountId, Double balance)
	{
		// A pay password flag other than "1" opens ForgetPayPassWordActivity and leaves the dialog
		// open.
		if (ParkApplication.getInstance().getAccountUser().getIsPayPassword().equals("1")) {
			// An equal balance is enough: with a balance of 20.0 and an amount of 20.0, the
			// keyboard opens. A shorter balance shows a top-up toast and keeps the dialog open.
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
		PayPingppActivity.startSubjectPay(activity.currentActivity, this.payView, "2", this.orderNo, this.subject, this.amount);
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
		// payView must be a decimal integer string, or parseInt throws here.
		intent.putExtra("type", Integer.parseInt(this.payView));
		// The amount is sent as text, so 12.5 becomes "12.5".
		intent.putExtra("money", String.valueOf(this.amount));
		intent.putExtra("card", this.orderNo);
		this.activity.startActivity(intent);
		this.activity.paySelectDialog.dismiss();
	}
}
