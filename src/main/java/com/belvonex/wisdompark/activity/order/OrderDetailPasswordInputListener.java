/*
 * Receives the finished text from the password keyboard and starts payment of the order shown on
 * the detail screen. Only a masked placeholder is logged. payOrder gets the order type as a
 * string, the order id and name from orderInfo, and orderSummary.
 */
package com.belvonex.wisdompark.activity.order;

import com.belvonex.wisdompark.view.PassCombineKeyBoardWindow;

import app.util.MessageUtil;

class OrderDetailPasswordInputListener implements PassCombineKeyBoardWindow.OnInputTextListener
{
	final OrderInfoDetailActivity activity;

	OrderDetailPasswordInputListener(OrderInfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void inputTextComplete(int inputType, String pass)
	{
		MessageUtil.logMessage("info/keyBoardWindow :", "password=******");
		// The typed text is stored in payPassword and passed to payOrder as its third argument.
		this.activity.payPassword = pass;
		this.activity.payOrder(String.valueOf(this.activity.orderType),
				this.activity.orderInfo.getOrderId(),
				this.activity.payPassword,
				this.activity.orderInfo.getOrderName(),
				this.activity.orderSummary);
	}
}
