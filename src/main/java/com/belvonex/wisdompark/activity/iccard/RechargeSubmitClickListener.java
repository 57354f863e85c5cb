/*
 * Checks the friend top-up on ICCardRechangeActivity. If it passes, it starts
 * CardRechangePayActivity with the friend's phone, the chosen card, the amount and a remark, then
 * closes the current screen.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.view.View;

import app.util.ToastUtils;
import util.StringUtils;

/**
 * Checks the friend's card and amount and goes on to choosing how to pay.
 */
class RechargeSubmitClickListener implements View.OnClickListener {
	final ICCardRechangeActivity activity;

	RechargeSubmitClickListener(ICCardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Without a chosen friend card the click does nothing and shows no message.
		if (activity.selectedFriendCard != null) {
			String moneyAmount = activity.friendMoneyInput.getText().toString().trim();
			if (StringUtils.isEmpty(moneyAmount)) {
				ToastUtils.showToast(activity, "请填写充值金额！");
				return;
			}
			try {
				activity.amount = Double.parseDouble(moneyAmount);
			} catch (Exception e) {
				// Input that will not parse is reset to "0" before the toast; activity.amount
				// keeps its previous value, since the assignment never ran.
				activity.friendMoneyInput.setText("0");
				ToastUtils.showToast(activity, "请输入正确金额");
				return;
			}
			// For example, "0.005" is refused here and "0.01" goes on; negative amounts are
			// refused too.
			if (activity.amount < 0.01) {
				ToastUtils.showToast(activity, "金额不能小于1分钱");
			} else {
				Intent intent = new Intent(activity, CardRechangePayActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("phone", activity.friendPhone);
				intent.putExtra("cardNumber", activity.selectedFriendCard.getCardNumber());
				intent.putExtra("cardBalance", activity.selectedFriendCard.getCardBalance());
				// The stored double goes on as text, so "12" becomes "12.0". rechargeType "2"
				// pairs with the friend's phone, against "1" for one's own card.
				intent.putExtra("money", String.valueOf(activity.amount));
				intent.putExtra("rechargeType", "2");
				intent.putExtra("remark", activity.friendMessageInput.getText().toString().trim());
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}
}
