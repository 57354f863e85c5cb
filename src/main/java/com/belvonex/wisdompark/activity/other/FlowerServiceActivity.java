/*
 * Shows the flower booking screen with one tappable call row. FlowerServiceClickListener reads the
 * displayed number and calls showCheckDialog. FlowerServiceDialogListener then either dials that
 * number or dismisses the dialog.
 */
package com.belvonex.wisdompark.activity.other;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.view.CustomCheckDailog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * @ClassName: FlowerServiceActivity
 * @Description: 花木预定
 */
public class FlowerServiceActivity extends BaseActivity {

	@ViewInject(R.id.flower_ll_callLayout)
	private LinearLayout callLayout;// 拨打电话布局

	/**
	 * Package-visible so FlowerServiceClickListener can read the number shown in the layout.
	 */
	@ViewInject(R.id.flower_tv_callNumber)
	TextView callNumber;

	/**
	 * Holds the latest confirmation dialog and is replaced on every tap. It is package-visible so
	 * FlowerServiceDialogListener can dismiss it.
	 */
	CustomCheckDailog dialog;

	/**
	 * @Description: 初始化界面
	 */
	private void initViews() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "花木预定", "", null);

		callLayout.setOnClickListener(new FlowerServiceClickListener(this));

	}

	/**
	 * @Description: 弹出拨打电话确认框
	 * @param text
	 */
	final void showCheckDialog(String text, View v) {
		dialog = new CustomCheckDailog(FlowerServiceActivity.this, new FlowerServiceDialogListener(this, text));

		dialog.setInfoText(text);

		dialog.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belvonex.wisdompark.base.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flower_service);

		// 初始化xUtils注入
		ViewUtils.inject(this);

		// Runs after injection because initViews uses the injected callLayout, which is null until
		// ViewUtils.inject has run.
		initViews();
	}
}
