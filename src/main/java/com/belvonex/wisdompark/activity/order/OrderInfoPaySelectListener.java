package com.belvonex.wisdompark.activity.order;

import android.content.Intent;

import com.belvonex.wisdompark.activity.account.OnlineRechargeActivity;
import com.belvonex.wisdompark.activity.me.payPwd.ForgetPayPassWordActivity;
import com.belvonex.wisdompark.activity.pay.PayPingppActivity;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomPaySelectDialog;

import app.util.ToastUtils;

/**
 * Handles each payment option in the chooser on the list screen.
 */
class OrderInfoPaySelectListener implements CustomPaySelectDialog.onLayoutClickListener
{
	final Double amount;
	final String payType;
	final String cardNo;
	final String orderNo;
    final OrderInfoActivity activity;
	OrderInfoPaySelectListener(OrderInfoActivity activity, Double amount, String payType, String cardNo, String orderNo)
	{
		this.activity = activity;
		this.amount = amount;
		this.payType = payType;
		this.cardNo = cardNo;
		this.orderNo = orderNo;
	}

	@Override
	public void AliPayLayoutClick()
	{
		// The channel code "1" goes with the Alipay option here and "2" with WeChat below. The
		// chooser is closed only after the pay screen is started.
		PayPingppActivity.startSubjectPay(activity.currentActivity, this.payType, "1", this.cardNo, this.orderNo, this.amount);
		this.activity.paySelectDialog.dismiss();
	}

	@Override
	public void OnlineLayoutClick(String orderNo, Double amount)
	{
		// Paying from the balance needs a pay password set ("1"). Without one, the user is sent to
		// set one and the chooser stays open.
		if (ParkApplication.getInstance().getAccountUser().getIsPayPassword().equals("1")) {
			// An equal balance is enough. A balance of 50.0 pays a 50.0 order, while 49.99 shows
			// the top-up toast and keeps the chooser open.
			if (amount >= this.amount) {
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
		PayPingppActivity.startSubjectPay(activity.currentActivity, this.payType, "2", this.cardNo, this.orderNo, this.amount);
		this.activity.paySelectDialog.dismiss();
	}

	/**
	 * Both card options only close the chooser.
	 */
	@Override
	public void card1LayoutClick(String flog)
	{
		this.activity.paySelectDialog.dismiss();
	}

	@Override
	public void card2LayoutClick(String flog)
	{
		this.activity.paySelectDialog.dismiss();
	}

	@Override
	public void otherLayoutClick() {
		Intent localIntent = new Intent(this.activity.currentActivity, OnlineRechargeActivity.class);
		// payType must be a decimal integer string, or parseInt throws here.
		localIntent.putExtra("type", Integer.parseInt(this.payType));
		localIntent.putExtra("money", String.valueOf(this.amount));
		localIntent.putExtra("card", this.cardNo);
		this.activity.startActivity(localIntent);
		this.activity.paySelectDialog.dismiss();
	}
}
