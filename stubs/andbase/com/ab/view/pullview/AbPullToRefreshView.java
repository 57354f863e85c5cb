// Stand-in for AndBase's AbPullToRefreshView: a vertical LinearLayout round one list; a pull down at its top refreshes, a pull up at its end loads more.
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class AbPullToRefreshView extends LinearLayout {
	private OnHeaderRefreshListener headerRefreshListener;
	private OnFooterLoadListener footerLoadListener;
	/** True from a refresh or load until its *Finish() call. */
	private boolean busy;
	private float downY;
	private final int threshold;

	public AbPullToRefreshView(Context context) {
		this(context, null);
	}

	public AbPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerRefreshListener = listener;
	}

	public void setOnFooterLoadListener(OnFooterLoadListener listener) {
		footerLoadListener = listener;
	}

	/** Starts a refresh at once: calls onHeaderRefresh(this) before returning. */
	public void headerRefreshing() {
		busy = true;
		if (headerRefreshListener != null) {
			headerRefreshListener.onHeaderRefresh(this);
		}
	}

	public void onHeaderRefreshFinish() {
		busy = false;
	}

	public void onFooterLoadFinish() {
		busy = false;
	}

	/** 1 for a pull down at the top, -1 for a pull up at the end, else 0. */
	private int pull(float y) {
		View list = getChildAt(0);
		float dy = y - downY;
		if (busy || list == null) {
			return 0;
		}
		if (dy > threshold && !list.canScrollVertically(-1)) {
			return 1;
		}
		if (dy < -threshold && !list.canScrollVertically(1)) {
			return -1;
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && pull(ev.getY()) != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			int pull = pull(ev.getY());
			if (pull == 1) {
				headerRefreshing();
			} else if (pull == -1 && footerLoadListener != null) {
				busy = true;
				footerLoadListener.onFooterLoad(this);
			}
		}
		return true;
	}

	/** Told when the user pulls down at the top, or headerRefreshing() is called. */
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(AbPullToRefreshView view);
	}

	/** Told when the user pulls up at the end. */
	public interface OnFooterLoadListener {
		void onFooterLoad(AbPullToRefreshView view);
	}
}
