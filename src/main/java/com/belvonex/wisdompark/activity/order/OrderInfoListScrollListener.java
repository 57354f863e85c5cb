package com.belvonex.wisdompark.activity.order;

import android.widget.AbsListView;

/**
 * Remembers where the list was scrolled to.
 */
class OrderInfoListScrollListener implements AbsListView.OnScrollListener
{
	final OrderInfoActivity activity;

	OrderInfoListScrollListener(OrderInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt)
	{
		// 0 is SCROLL_STATE_IDLE, so the position is stored once scrolling stops and not on every
		// frame.
		if (paramInt == 0)
		{
			this.activity.listPosition = this.activity.informListView
					.getFirstVisiblePosition();
		}
	}
}
