/*
 * Pays with an already bound card. An empty amount becomes "0", and an empty bindId shows an error
 * toast. Otherwise payType 1 recharges the wallet and 4 takes the bound-card path, passing 1 as
 * the first argument and bindId in place of a typed number. Other payType values do nothing.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

import app.util.ToastUtils;
import util.StringUtils;

/**
 * 使用已绑定的银行卡发起支付请求
 */
class OkClickListener implements View.OnClickListener {

	final OnlineRechargeActivity activity;

	OkClickListener(OnlineRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isEmpty(activity.money)) {
			activity.money = "0";
		}
		if (StringUtils.isEmpty(activity.bindId)) {
			ToastUtils
					.showToast(activity, "绑定银行卡信息错误");
		} else {
			switch (activity.payType) {
				case 1:// 充值钱包
					activity.rechargeWallet(1, activity.money,
							activity.bindId);
					break;
				case 4:// 易宝绑定卡
					activity.rechargeByYbCard(1, activity.money,
							activity.bindId, activity.cardNo);
					break;
			}
		}
	}
}
