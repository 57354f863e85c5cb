/*
 * Checks the top-up amount typed on CardRechangeActivity. If it is valid, it passes the card
 * details and amount to CardRechangePayActivity and closes the current screen.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

import app.util.ToastUtils;
import util.StringUtils;

/**
 * Checks the amount and goes on to choosing how to pay for this card's top-up.
 */
class CardRechargeClickListener implements View.OnClickListener {
	final CardRechangeActivity activity;

	CardRechargeClickListener(CardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String moneyAmount = activity.rechargeMoneyInput.getText().toString().trim();
		if (StringUtils.isEmpty(moneyAmount)) {
			ToastUtils.showToast(activity, "请填写充值金额！");
			return;
		}
		double money;
		try {
			// Double.parseDouble also accepts forms such as "1e2"; only text it rejects gets the
			// wrong-amount toast.
			money = Double.parseDouble(moneyAmount);
		} catch (Exception e) {
			ToastUtils.showToast(activity, "请输入正确金额");
			return;
		}
		// Amounts under one cent are refused: "0.005" parses but fails here, while "0.01" passes.
		// Negative amounts land here too.
		if (money < 0.01) {
			ToastUtils.showToast(activity, "金额不能小于1分钱");
		} else {
			Intent intent = new Intent(activity, CardRechangePayActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("phone", activity.phoneNumber);
			intent.putExtra("cardNumber", activity.cardNumber);
			intent.putExtra("cardBalance", activity.cardBalance);
			// The amount goes on as the parsed double's text, so "5" becomes "5.0".
			intent.putExtra("money", String.valueOf(money));
			// rechargeType "1" goes with this card's own number and phone; the friend flow sends
			// "2".
			intent.putExtra("rechargeType", "1");
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
