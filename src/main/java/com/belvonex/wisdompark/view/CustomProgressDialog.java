/*
 * Builds a titleless dialog entirely in code: one row holding a spinning ProgressBar and a
 * TextView that setMessage fills. createDialog is just a factory around the constructor.
 */
package com.belvonex.wisdompark.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with an optional message beside it.
 */
public class CustomProgressDialog extends Dialog {
	private TextView messageView;

	public CustomProgressDialog(Context context) {
		super(context);
		// Must come before setContentView, because Android refuses window features once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// These values are raw pixels, not dp.
		layout.setPadding(30, 30, 30, 30);
		layout.addView(new ProgressBar(context));
		messageView = new TextView(context);
		layout.addView(messageView);
		setContentView(layout);
		// Touching outside does not close it, but the back key still cancels it as Dialog does by
		// default.
		setCanceledOnTouchOutside(false);
	}

	public static CustomProgressDialog createDialog(Context context) {
		return new CustomProgressDialog(context);
	}

	public void setMessage(String msg) {
		messageView.setText(msg);
	}
}
