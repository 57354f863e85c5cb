/*
 * Records in InformActivity.selectedPosition the first visible row each time the list stops
 * scrolling. Other scroll states and onScroll do nothing.
 */
package com.belvonex.wisdompark.activity.me;

import android.widget.AbsListView;

class InformScrollListener implements AbsListView.OnScrollListener {
    final InformActivity activity;

    InformScrollListener(InformActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Only SCROLL_STATE_IDLE updates the value, so it holds where the list last came
                // to rest, not intermediate positions during a fling.
                activity.selectedPosition = activity.listView.getFirstVisiblePosition();
                break;
        }
    }
}
