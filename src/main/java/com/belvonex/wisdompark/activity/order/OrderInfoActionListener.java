/*
 * Forwards the cancel and pay buttons of an order row to the order list activity, passing the row
 * position. Cancel goes to cancelOrder and pay goes to selectOrder, each after a debug log line.
 */
package com.belvonex.wisdompark.activity.order;

import app.adapter.OrderAdapter;
import util.LogUtil;

class OrderInfoActionListener implements OrderAdapter.OrderActionListener
{
	final OrderInfoActivity activity;

	OrderInfoActionListener(OrderInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancelClick(int position)
	{
		LogUtil.debug(OrderInfoActivity.class, "----撤单" + position);
		this.activity.cancelOrder(position);
	}

	@Override
	public void onPayClick(int position)
	{
		LogUtil.debug(OrderInfoActivity.class, "----支付" + position);
		this.activity.selectOrder(position);
	}
}
