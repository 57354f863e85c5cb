/*
 * A full-screen popup with a title, a message and two buttons, built from a layout when the object
 * is constructed. Each button first calls back into the listener given to the constructor and then
 * closes the popup. Callers set the title and message texts and then show it with PopupWindow's
 * own show methods.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvonex.wisdompark.R;

public class CustomCheckDailog extends PopupWindow{
	private Context mContext;
	
	private TextView titleView;
	private TextView infoView;
	private Button okButton;
	private Button cancelButton;
	
	/**
	 * Must not be null, because both button handlers call it without a check.
	 */
	onButtonClickListener clickListener;
	
	public CustomCheckDailog(Context context,onButtonClickListener listener) {
		mContext=context;
		this.clickListener = listener;
		innitLayout();
	}
	
	private void innitLayout() {
		// Inflated with no parent, so the layout root's own size params are dropped and the
		// popup's size comes from the setWidth and setHeight calls below.
		View view=LayoutInflater.from(mContext).inflate(R.layout.view_dialog_check, null);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// The alpha byte of this ARGB colour makes the black backdrop partly transparent, so it
		// dims what is underneath.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		update();
		titleView=(TextView) view.findViewById(R.id.dialogCheck_tv_title);
		infoView=(TextView) view.findViewById(R.id.dialogCheck_tv_info);
		okButton=(Button) view.findViewById(R.id.dialogCheck_tv_ok);
		cancelButton=(Button) view.findViewById(R.id.dialogCheck_tv_cancel);
		okButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
					// The ok button maps to the left callback, which runs before the popup is
					// dismissed.
					clickListener.onLeftClick();
					dismiss();			
			}
			
		});
		cancelButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The cancel button maps to the right callback.
				clickListener.onRightClick();
				dismiss();
			}
			
		});
		
	}
	
	/**
	 * The views are looked up in the constructor, so this works any time after construction,
	 * whether or not the popup is showing.
	 */
	public void setInfoText(String text) {
		infoView.setText(text);
	}
	
	public void setTitleText(String text) {
		titleView.setText(text);
	}

	
	
	public static interface onButtonClickListener {
		public void onLeftClick();

		public void onRightClick();
	}
}
