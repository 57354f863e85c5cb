package com.belvonex.wisdompark.activity.order;

import android.view.View;

/**
 * Despite its name, this opens the payment chooser using the detail screen's orderMoney and
 * orderNo.
 */
class OrderDetailRefreshClickListener implements View.OnClickListener
{
	final OrderInfoDetailActivity activity;

	OrderDetailRefreshClickListener(OrderInfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView)
	{
		this.activity.showPaySelectDialog(this.activity.orderMoney,
				this.activity.orderNo);
	}
}
