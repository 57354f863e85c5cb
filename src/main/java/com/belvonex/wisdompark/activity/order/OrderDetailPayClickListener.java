/*
 * Click handler that reads the detail activity's orderMoney and orderNo at tap time, so it always
 * passes their latest values rather than values captured when it was built.
 */
package com.belvonex.wisdompark.activity.order;

import android.view.View;

/**
 * Opens the payment chooser using the detail screen's orderMoney and orderNo.
 */
class OrderDetailPayClickListener implements View.OnClickListener
{
	final OrderInfoDetailActivity activity;

	OrderDetailPayClickListener(OrderInfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.showPaySelectDialog(this.activity.orderMoney,
				this.activity.orderNo);
	}
}
