/*
 * Finishes the order list activity when the view this listener is attached to is clicked.
 */
package com.belvonex.wisdompark.activity.order;

import android.view.View;

class OrderInfoFinishClickListener implements View.OnClickListener
{
	final OrderInfoActivity activity;

	OrderInfoFinishClickListener(OrderInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.finish();
	}
}
