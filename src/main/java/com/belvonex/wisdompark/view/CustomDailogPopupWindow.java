/*
 * A full-screen popup that shows a view built by the caller over a dimmed, partly transparent
 * backdrop, and that can take focus and touches.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class CustomDailogPopupWindow extends PopupWindow{
	private View layoutView;

	public CustomDailogPopupWindow(Context mContext,View view) {
		super(mContext);
		this.layoutView = view;
		innitLayout();
	}
	private void innitLayout() {
		setContentView(layoutView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// The alpha byte of this ARGB colour keeps the black backdrop partly transparent.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		update();
		
	}
}
