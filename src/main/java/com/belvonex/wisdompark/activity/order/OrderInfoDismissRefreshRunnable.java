/*
 * Closes the pay result dialog and then starts a header refresh of the order list, both in one
 * Runnable task.
 */
package com.belvonex.wisdompark.activity.order;

class OrderInfoDismissRefreshRunnable implements Runnable
{
	final OrderInfoActivity activity;

	OrderInfoDismissRefreshRunnable(OrderInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		this.activity.paySuccessDialog.dismiss();
		this.activity.pullToRefreshView.headerRefreshing();
	}
}
