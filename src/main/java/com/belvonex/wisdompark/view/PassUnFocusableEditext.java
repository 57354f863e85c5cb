/*
 * Subclass that removes the tap listener the parent sets, so tapping never opens a keypad of its
 * own; text changes only through the inherited digit methods.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pass box inside a keypad window: typed only by that window's keys.
 */
public class PassUnFocusableEditext extends PassInputEditext {

	public PassUnFocusableEditext(Context context) {
		this(context, null);
	}

	public PassUnFocusableEditext(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(null);
		setClickable(false);
	}
}
