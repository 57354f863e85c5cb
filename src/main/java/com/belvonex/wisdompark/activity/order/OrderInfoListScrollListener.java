/*
 * Records the first visible row of the order list in the activity's listPosition each time
 * scrolling comes to rest. Scroll frames themselves are ignored.
 */
package com.belvonex.wisdompark.activity.order;

import android.widget.AbsListView;

class OrderInfoListScrollListener implements AbsListView.OnScrollListener
{
	final OrderInfoActivity activity;

	OrderInfoListScrollListener(OrderInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState)
	{
		// The position is stored once scrolling stops and not on every frame.
		if (scrollState == SCROLL_STATE_IDLE)
		{
			// The value is a zero-based adapter position, so 5 means the sixth row is at the top.
			this.activity.listPosition = this.activity.informListView
					.getFirstVisiblePosition();
		}
	}
}
