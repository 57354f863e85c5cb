/*
 * Lists park guide and park service entries, where each entry is a text view whose own text is the
 * number to call. Every entry shares this activity as its click listener. onClick picks the
 * clicked view by id, trims its text and opens a confirmation dialog, after which
 * ParkGuideDialogListener dials that text or dismisses the dialog. The dialog field is shared with
 * that listener, so it refers to the dialog created by the latest tap.
 */
package com.belvonex.wisdompark.activity.other;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.view.CustomCheckDailog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.MessageUtil;

/**
 * 园区指南
 */
public class ParkGuideActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Ten service entries injected by xUtils from the layout. Each id must exist there, otherwise
	 * the field stays null and its setOnClickListener call in initViews throws.
	 */
	@ViewInject(R.id.tv_park_serve_1)
	private TextView parkServe1;
	@ViewInject(R.id.tv_park_serve_2)
	private TextView parkServe2;
	@ViewInject(R.id.tv_park_serve_3)
	private TextView parkServe3;
	@ViewInject(R.id.tv_park_serve_4)
	private TextView parkServe4;
	@ViewInject(R.id.tv_park_serve_5)
	private TextView parkServe5;
	@ViewInject(R.id.tv_park_serve_6)
	private TextView parkServe6;
	@ViewInject(R.id.tv_park_serve_7)
	private TextView parkServe7;
	@ViewInject(R.id.tv_park_serve_8)
	private TextView parkServe8;
	@ViewInject(R.id.tv_park_serve_9)
	private TextView parkServe9;
	@ViewInject(R.id.tv_park_serve_10)
	private TextView parkServe10;

	/**
	 * Guide entries with the ids tv_park_guide, 2 to 6 and 8 to 11. Each id bound in initViews
	 * needs a matching case in onClick, or a tap on it does nothing.
	 */
	@ViewInject(R.id.tv_park_guide)
	private TextView parkGuide;
	@ViewInject(R.id.tv_park_guide2)
	private TextView parkGuide2;
	@ViewInject(R.id.tv_park_guide11)
	private TextView parkGuide11;
	@ViewInject(R.id.tv_park_guide3)
	private TextView parkGuide3;
	@ViewInject(R.id.tv_park_guide4)
	private TextView parkGuide4;
	@ViewInject(R.id.tv_park_guide5)
	private TextView parkGuide5;
	@ViewInject(R.id.tv_park_guide6)
	private TextView parkGuide6;
	@ViewInject(R.id.tv_park_guide8)
	private TextView parkGuide8;
	@ViewInject(R.id.tv_park_guide9)
	private TextView parkGuide9;
	@ViewInject(R.id.tv_park_guide10)
	private TextView parkGuide10;

	/** 从xml文件实例化View布局的类 */
	private LayoutInflater inflater;

	/**
	 * Dialog from the most recent tap, kept package-visible so ParkGuideDialogListener can dismiss
	 * it.
	 */
	CustomCheckDailog dialog;

	/** 初始化界面 */
	private void initViews() {
		// Runs only after ViewUtils.inject, because every field used below is set by that
		// injection.
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "园区指南", "", null);

		// 园区指南
		parkGuide.setOnClickListener(this);
		parkGuide2.setOnClickListener(this);
		parkGuide3.setOnClickListener(this);
		parkGuide4.setOnClickListener(this);
		parkGuide5.setOnClickListener(this);
		parkGuide6.setOnClickListener(this);
		parkGuide8.setOnClickListener(this);
		parkGuide9.setOnClickListener(this);
		parkGuide10.setOnClickListener(this);
		parkGuide11.setOnClickListener(this);
		// 园区服务
		parkServe1.setOnClickListener(this);
		parkServe2.setOnClickListener(this);
		parkServe3.setOnClickListener(this);
		parkServe4.setOnClickListener(this);
		parkServe5.setOnClickListener(this);
		parkServe6.setOnClickListener(this);
		parkServe7.setOnClickListener(this);
		parkServe8.setOnClickListener(this);
		parkServe9.setOnClickListener(this);
		parkServe10.setOnClickListener(this);

	}

	/**
	 * @Description: 弹出拨打电话确认框
	 * @param text
	 */
	private void showCheckDialog(String text, View v) {
		// Each call builds a fresh dialog and listener, so the listener holds the text of this tap
		// only. The previous dialog object is simply replaced in the field.
		dialog = new CustomCheckDailog(ParkGuideActivity.this, new ParkGuideDialogListener(this, text));

		dialog.setInfoText(text);

		// The tapped view is passed as the anchor, with centre gravity and zero x and y offsets.
		dialog.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the view id, and an id matching no case leaves the switch without opening
		// a dialog. For example, a tap on tv_park_serve_3 whose label reads " 12345 " passes
		// "12345" to showCheckDialog, which shows it and hands it to the dial button.
		switch (v.getId()) {
		case R.id.tv_park_serve_1:
			showCheckDialog(parkServe1.getText().toString().trim(), v);
			break;
		case R.id.tv_park_serve_2:
			showCheckDialog(parkServe2.getText().toString().trim(), v);
			break;
		case R.id.tv_park_serve_3:
			showCheckDialog(parkServe3.getText().toString().trim(), v);
			break;
		case R.id.tv_park_serve_4:
			showCheckDialog(parkServe4.getText().toString().trim(), v);
			break;
		case R.id.tv_park_serve_5:
			showCheckDialog(parkServe5.getText().toString().trim(), v);
			break;
		case R.id.tv_park_serve_6:
			showCheckDialog(parkServe6.getText().toString().trim(), v);
			break;
		case R.id.tv_park_serve_7:
			showCheckDialog(parkServe7.getText().toString().trim(), v);
			break;
		case R.id.tv_park_serve_8:
			showCheckDialog(parkServe8.getText().toString().trim(), v);
			break;
		case R.id.tv_park_serve_9:
			showCheckDialog(parkServe9.getText().toString().trim(), v);
			break;
		case R.id.tv_park_serve_10:
			showCheckDialog(parkServe10.getText().toString().trim(), v);
			break;

		// This first guide entry differs from the others only in logging its text before the
		// dialog opens.
		case R.id.tv_park_guide:
			String text = parkGuide.getText().toString().trim();
			MessageUtil.log("info/CheckDailog :", "onClick:" + text);
			showCheckDialog(text, v);
			break;

		case R.id.tv_park_guide2:
			showCheckDialog(parkGuide2.getText().toString().trim(), v);
			break;
		case R.id.tv_park_guide3:
			showCheckDialog(parkGuide3.getText().toString().trim(), v);
			break;
		case R.id.tv_park_guide4:
			showCheckDialog(parkGuide4.getText().toString().trim(), v);
			break;
		case R.id.tv_park_guide5:
			showCheckDialog(parkGuide5.getText().toString().trim(), v);
			break;
		case R.id.tv_park_guide6:
			showCheckDialog(parkGuide6.getText().toString().trim(), v);
			break;
		case R.id.tv_park_guide8:
			showCheckDialog(parkGuide8.getText().toString().trim(), v);
			break;
		case R.id.tv_park_guide9:
			showCheckDialog(parkGuide9.getText().toString().trim(), v);
			break;
		case R.id.tv_park_guide10:
			showCheckDialog(parkGuide10.getText().toString().trim(), v);
			break;
		case R.id.tv_park_guide11:
			showCheckDialog(parkGuide11.getText().toString().trim(), v);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before ViewUtils.inject so the annotated ids resolve against this layout.
		setContentView(R.layout.activity_park_guidelayout);

		// 初始化xUtils注入
		ViewUtils.inject(this);

		inflater = LayoutInflater.from(this);
		// 初始化界面
		initViews();

	}

}
