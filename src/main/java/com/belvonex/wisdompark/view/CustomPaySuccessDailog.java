/*
 * Shows a payment-result panel as a full-screen popup over a translucent dark backdrop. The
 * constructor inflates and wires the layout, so its setters can be called right away. Every setter
 * except the title and top-image setters also makes its view visible. The OK button calls the
 * listener and then closes the popup.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvonex.wisdompark.R;

public class CustomPaySuccessDailog extends PopupWindow{
	private TextView title_image,titleView,infoView,infoView2,imageView;
	private Button bt_okButton;
	private Context mContext;
	onButtonClickListener clickListener;
	
	/**
	 * The listener is stored before innitLayout runs, because the button handler created there
	 * reads it.
	 */
	public CustomPaySuccessDailog(Context context,onButtonClickListener listener) {
		mContext=context;
		clickListener=listener;
		innitLayout();
	}
	
	private void innitLayout() {
		View view=LayoutInflater.from(mContext).inflate(R.layout.view_dialog_pay_success, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// The ARGB value has an alpha of 0xb0, i.e. 176 out of 255, so the backdrop is black at
		// about 69% opacity.
		ColorDrawable colorDrawable=new ColorDrawable(0xb0000000);
		setBackgroundDrawable(colorDrawable);
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		// Applies the size and touch settings made above to the popup.
		update();
		title_image =(TextView) view.findViewById(R.id.dialog_pay_success_tv_titleImage);
		titleView=(TextView) view.findViewById(R.id.dialog_pay_success_tv_title);
		infoView=(TextView) view.findViewById(R.id.dialog_pay_success_tv_info);
		infoView2=(TextView) view.findViewById(R.id.dialog_pay_success_tv_info2);
		imageView=(TextView) view.findViewById(R.id.dialog_pay_success_tv_image);
		bt_okButton=(Button) view.findViewById(R.id.dialog_pay_success_bt_ok);
		bt_okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before dismiss and is called without a null check, so a null
				// listener throws on tap.
				clickListener.onFinishClick();
				CustomPaySuccessDailog.this.dismiss();
			}
		});
	}
	public void setTopImage(int resourceId){
		// The image is applied as the background of a TextView.
		title_image.setBackgroundResource(resourceId);
	}
	
	public void setTitleText(String text){
		titleView.setText(text);
	}
	public void setInfoText(String text){
		infoView.setText(text);
		infoView.setVisibility(View.VISIBLE);
	}
	public void setInfoText2(String text){
		infoView2.setText(text);
		infoView2.setVisibility(View.VISIBLE);
	}
	public void setImageBg(int resourceId){
		imageView.setBackgroundResource(resourceId);
		imageView.setVisibility(View.VISIBLE);
	}
	public void setButtonText(String text){
		bt_okButton.setText(text);
		bt_okButton.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * Receives the OK-button tap.
	 */
	public interface onButtonClickListener{
		 void onFinishClick();
	}

}
