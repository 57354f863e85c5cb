/*
 * Pays with a card number the user typed. The trimmed number must be 15 to 19 characters: 16
 * passes, while 14 shows a toast. An empty amount becomes "0". payType 1 recharges the wallet and
 * 4 takes the other-card path; any other value does nothing. The first argument is 0 here, where
 * OkClickListener passes 1 with a bound-card id.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

import app.util.ToastUtils;
import util.StringUtils;

/**
 * 判断支付方式，
 * 发起支付请求
 */
class NextClickListener implements View.OnClickListener {
	
	final OnlineRechargeActivity activity;

	NextClickListener(OnlineRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String cardNo=activity.bankNoInput.getText().toString().trim();
		if(cardNo.length()<15||cardNo.length()>19){
			ToastUtils.showToast(activity, "请输入正确卡号");
			return;
		}
		if (StringUtils.isEmpty(activity.money)) {
			activity.money = "0";
		}
		switch (activity.payType) {
		case 1:// 充值钱包
			activity.rechargeWallet(0, activity.money, cardNo);
			break;
		case 4:// 易宝其他卡
			activity.rechargeByYbCard(0, activity.money,cardNo,activity.cardNo);
			break;
		}
	}
}
