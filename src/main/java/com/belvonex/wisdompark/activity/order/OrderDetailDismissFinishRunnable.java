/*
 * Closes the pay result dialog and then finishes the order detail activity, both in one Runnable
 * task.
 */
package com.belvonex.wisdompark.activity.order;

class OrderDetailDismissFinishRunnable implements Runnable
{
	final OrderInfoDetailActivity activity;

	OrderDetailDismissFinishRunnable(OrderInfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		this.activity.paySuccessDialog.dismiss();
		activity.finish();
	}
}
