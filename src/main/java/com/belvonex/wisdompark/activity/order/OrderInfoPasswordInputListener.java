/*
 * Takes the finished pay password from the keyboard window and pays the selected order with it.
 * Only a masked placeholder is logged. payOrder receives the order's type and money as strings,
 * its id, the password, its name and productName.
 */
package com.belvonex.wisdompark.activity.order;

import com.belvonex.wisdompark.view.PassCombineKeyBoardWindow;

import app.util.MessageUtil;

class OrderInfoPasswordInputListener implements PassCombineKeyBoardWindow.OnInputTextListener
{
	final OrderInfoActivity activity;

	OrderInfoPasswordInputListener(OrderInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void inputTextComplete(int inputType, String pass)
	{
		MessageUtil.logMessage("info/keyBoardWindow :", "password=******");
		this.activity.payOrder(String.valueOf(this.activity.selectedOrder
				.getOrderType()), this.activity.selectedOrder.getOrderId(),
				String.valueOf(this.activity.selectedOrder.getOrderMoney()),
				pass, this.activity.selectedOrder.getOrderName(),
				this.activity.productName);
	}
}
