/*
 * Validates the own-card recharge amount and passes the card details to CardRechangePayActivity,
 * then closes the recharge screen.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

import app.util.ToastUtils;
import util.StringUtils;

class RechargeNextClickListener implements View.OnClickListener {
	final ICCardRechangeActivity activity;

	RechargeNextClickListener(ICCardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no own card selected, the tap does nothing and shows no message.
		if (activity.selectedOwnCard != null) {
			String cardNumber = activity.selectedOwnCard.getCardNumber();
			String cardBalance = activity.selectedOwnCard.getCardBalance();
			String moneyAmount = activity.ownMoneyInput.getText().toString().trim();
			if (StringUtils.isEmpty(moneyAmount)) {
				ToastUtils.showToast(activity, "请填写充值金额！");

			} else {
				try {
					activity.rechargeMoney = Double.parseDouble(moneyAmount);
				} catch (Exception e) {
					activity.ownMoneyInput.setText("0");
					ToastUtils.showToast(activity, "请输入正确金额");
					return;
				}
				// Rejects amounts under one cent, including negatives. For example, "0.005" is
				// rejected and "0.01" goes through.
				if (activity.rechargeMoney < 0.01) {
					ToastUtils.showToast(activity, "金额不能小于1分钱");
				} else {
					Intent intent = new Intent(activity, CardRechangePayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("phone", activity.phoneNumber);
					intent.putExtra("cardNumber", cardNumber);
					intent.putExtra("cardBalance", cardBalance);
					// The double is passed as text through String.valueOf, so an input of "5"
					// arrives as "5.0".
					intent.putExtra("money", String.valueOf(activity.rechargeMoney));
					intent.putExtra("rechargeType", "1");
					activity.startActivity(intent);
					// The recharge screen is finished after the launch, so going back from payment
					// does not return to it.
					activity.finish();
				}				
			}
		}
	}
}
