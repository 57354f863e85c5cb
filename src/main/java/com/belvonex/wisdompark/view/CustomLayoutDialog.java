/*
 * An alert dialog whose whole content is a view supplied by the caller. The view is attached in
 * onCreate rather than in the constructor, so it is installed the first time the dialog is created
 * for showing.
 */
package com.belvonex.wisdompark.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class CustomLayoutDialog extends AlertDialog {
	private View layoutView;
	
	/**
	 * theme is a style resource id that is passed on to AlertDialog.
	 */
	public CustomLayoutDialog(Context context, int theme, View view) {
		super(context, theme);
		this.layoutView=view;
	}
	
	
	public CustomLayoutDialog(Context context, View view) {
		super(context);
		this.layoutView=view;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutView);
	}

	
	
	
	
}
