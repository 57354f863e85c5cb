/*
 * Reacts to the payment method picked in CustomPaySelectDialog, for a recharge of a fixed amount
 * to a given card face number. Each choice starts one payment path: account balance guarded by the
 * pay password, the two PayPingppActivity channels, a bound bank card, or OnlineRechargeActivity.
 * Most paths then dismiss the activity's paySelectDialog.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;

import com.belvonex.wisdompark.activity.account.OnlineRechargeActivity;
import com.belvonex.wisdompark.activity.me.payPwd.ForgetPayPassWordActivity;
import com.belvonex.wisdompark.activity.pay.PayPingppActivity;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomPaySelectDialog;

import app.util.ToastUtils;

/**
 * 充值方式选择回调
 */
class CardRechargeChoiceListener implements CustomPaySelectDialog.onLayoutClickListener {
        final CardRechangePayActivity activity;
        /**
         * Boxed amount used by every path; it is unboxed in the balance comparison and turned into
         * text when passed as a string.
         */
        final Double money;
        final String cardFaceNo;

        CardRechargeChoiceListener(final CardRechangePayActivity activity, final Double amount, final String cardNo) {
			this.activity = activity;
			this.money = amount;
			this.cardFaceNo = cardNo;
		}

		@Override
		public void OnlineLayoutClick(String userId, Double balance) {
            // A pay password must be set ("1"); otherwise the user is sent to
            // ForgetPayPassWordActivity and the dialog stays open.
            if (ParkApplication.getInstance().getAccountUser().getIsPayPassword().equals("1")) {
                // e.g. balance 50.0 and money 30.0 opens the password keyboard; balance 20.0 shows
                // the top-up toast and keeps the dialog open.
                boolean balanceEnough = balance >= this.money;
                if (balanceEnough) {
                    this.activity.showPasswordKeyboard();
                    this.activity.paySelectDialog.dismiss();
                    return;
                }
                ToastUtils.showToast(this.activity, "你的余额不足,请充值");
                return;
            }
            this.activity.startActivity(new Intent(this.activity, ForgetPayPassWordActivity.class));
		}

		@Override
		public void AliPayLayoutClick() {
			// The second argument tells the two channels apart: "1" here and "2" in
			// WeChatLayoutClick; the leading "4" is shared.
			PayPingppActivity.startChargePay(this.activity.currentActivity, "4", "1", this.cardFaceNo, this.money,
					this.activity.rechargeType, this.activity.phone);
			this.activity.paySelectDialog.dismiss();
		}

		@Override
		public void WeChatLayoutClick() {
			PayPingppActivity.startChargePay(this.activity.currentActivity, "4", "2", this.cardFaceNo, this.money,
					this.activity.rechargeType, this.activity.phone);
			this.activity.paySelectDialog.dismiss();
		}

		@Override
		public void card1LayoutClick(String bankName) {
			// The amount goes as text, e.g. 30.0 becomes "30.0"; both bound-card slots take this
			// same path and differ only in the bank name.
			this.activity.rechargeByBoundCard(this.money + "", bankName, this.cardFaceNo);
			this.activity.paySelectDialog.dismiss();
		}

		@Override
		public void card2LayoutClick(String bankName) {
			this.activity.rechargeByBoundCard(this.money + "", bankName, this.cardFaceNo);
			this.activity.paySelectDialog.dismiss();
		}

		@Override
		public void otherLayoutClick() {
            Intent intent = new Intent(this.activity, OnlineRechargeActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("money", "" + this.money);
            intent.putExtra("card", this.cardFaceNo);
            this.activity.startActivity(intent);
			this.activity.paySelectDialog.dismiss();
		}
	}
