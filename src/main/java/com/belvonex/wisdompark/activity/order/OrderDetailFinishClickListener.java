/*
 * Finishes the order detail activity when the view this listener is attached to is clicked.
 */
package com.belvonex.wisdompark.activity.order;

import android.view.View;

class OrderDetailFinishClickListener implements View.OnClickListener
{
	final OrderInfoDetailActivity activity;

	OrderDetailFinishClickListener(OrderInfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.finish();
	}
}
