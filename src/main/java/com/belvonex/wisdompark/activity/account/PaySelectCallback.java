/*
 * Reacts to each choice in the payment selection dialog for a fixed subject and price, closing the
 * dialog afterwards. Alipay and WeChat start PayPingppActivity with "1" and "2" as the second
 * argument. A bound card calls activity.recharge with its bindId, and "other" opens
 * OnlineRechargeActivity with type 1 and the price. The online-account choice only closes the
 * dialog.
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;

import com.belvonex.wisdompark.activity.pay.PayPingppActivity;
import com.belvonex.wisdompark.view.CustomPaySelectDialog;

class PaySelectCallback implements CustomPaySelectDialog.onLayoutClickListener {

	final String subject;
	final Double price;
	final OnlineAccountRechangeActivity activity;

	PaySelectCallback(OnlineAccountRechangeActivity activity, String subject, Double price) {
		this.activity = activity;
		this.subject = subject;
		this.price = price;
	}

	@Override
	public void AliPayLayoutClick() {
		PayPingppActivity.startChargePay(activity.currentActivity,"1", "1", subject, price, "",
				"");
		activity.paySelectDialog.dismiss();

	}

	@Override
	public void WeChatLayoutClick() {
		PayPingppActivity.startChargePay(activity.currentActivity,"1", "2", subject, price,  "",
				"");
		activity.paySelectDialog.dismiss();
	}

	@Override
	public void OnlineLayoutClick(String accountId, Double balance) {

		activity.paySelectDialog.dismiss();
	}

	@Override
	public void card1LayoutClick(String bindId) {
		// price + "" gives the Double's text form, so 50.0 becomes "50.0"; a null price gives
		// "null".
		activity.recharge(bindId, price + "");
		activity.paySelectDialog.dismiss();
	}

	@Override
	public void card2LayoutClick(String bindId) {
		activity.recharge(bindId, price + "");
		activity.paySelectDialog.dismiss();
	}

	@Override
	public void otherLayoutClick() {
		Intent intent = new Intent(activity, OnlineRechargeActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("money", price + "");
		activity.startActivity(intent);
		activity.paySelectDialog.dismiss();
	}

}
