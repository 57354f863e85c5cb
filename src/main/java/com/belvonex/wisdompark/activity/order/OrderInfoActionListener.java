package com.belvonex.wisdompark.activity.order;

import app.adapter.OrderAdapter;
import util.LogUtil;

/**
 * Forwards the cancel and pay buttons of an adapter row to the activity. The int from the adapter
 * is passed on unchanged.
 */
class OrderInfoActionListener implements OrderAdapter.OrderActionListener
{
	final OrderInfoActivity activity;

	OrderInfoActionListener(OrderInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancelClick(int paramInt)
	{
		LogUtil.debug(OrderInfoActivity.class, "----撤单" + paramInt);
		this.activity.cancelOrder(paramInt);
	}

	@Override
	public void onPayClick(int paramInt)
	{
		LogUtil.debug(OrderInfoActivity.class, "----支付" + paramInt);
		this.activity.selectOrder(paramInt);
	}
}
