/*
 * Shows one linked car and its month card, with tabs for card state and charge records, a pay
 * button and a cancellation flow. The plate and validity period come from the "carNo", "startTime"
 * and "endTime" intent extras, and setupTitle always labels the card 普通月卡. The title's 管理 action
 * goes to MyCarClickListener. showLogoutPopup builds a bottom dialog whose two options use
 * MyCarCancelClickListener and MyCarDismissClickListener, and showCancelDialog asks for
 * confirmation through CustomCheckDailog. Pay wraps the plate in a one-element CarNum list and
 * opens RoboletPayActivity.
 */
package com.belvonex.wisdompark.activity.car;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.CarNum;
import com.belvonex.wisdompark.view.CustomCheckDailog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 我的车辆
 * 
 */
public class MyCarActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.myCar_tv_car_no)
	private TextView tv_car_no;

	// 月卡类型
	@ViewInject(R.id.myCar_tv_cardType)
	private TextView tv_cardType;

	// 有效期
	@ViewInject(R.id.myCar_tv_availableTime)
	private TextView tv_availableTime;

	@ViewInject(R.id.myCar_bt_card_pay)
	private Button myCar_bt_card_pay;

	// radiogroup
	@ViewInject(R.id.myCar_RadioGroup)
	private RadioGroup rg_myCar;

	// 月卡状态
	@ViewInject(R.id.myCar_rb_cardState)
	RadioButton rb_cardState;

	// 扣费记录
	@ViewInject(R.id.myCar_rb_tranDetail)
	Button rb_tranDetail;

	@ViewInject(R.id.myCar_lv_cardState)
	ListView lv_cardState;

	@ViewInject(R.id.myCar_lv_tranDetail)
	ListView lv_tranDetail;

	CustomCheckDailog customCheckDailog;

	private void setupTitle() {
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.ll_view_title);
		this.bindTopBarWithTitles(layout, "我的车辆", "管理", null);
		subtitleView.setOnClickListener(new MyCarClickListener(this));

		tv_car_no.setText(getIntent().getStringExtra("carNo"));
		tv_cardType.setText("普通月卡");
		// Missing extras become the text "null" through string concatenation. For example, if only
		// carNo is given, this line shows "null至null".
		tv_availableTime.setText(getIntent().getStringExtra("startTime") + "至" + getIntent().getStringExtra("endTime"));

	}

	/**
	 * 显示注销的弹窗
	 * 
	 * @param view
	 */
	void showLogoutPopup(final View view) {
		final View popupView = getLayoutInflater().inflate(R.layout.view_mycar_logout_popwindow, null);
		final Dialog logoutDialog = new Dialog(this, R.style.Drive_license);
		logoutDialog.setContentView(popupView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView logout = (TextView) popupView.findViewById(R.id.myCar_tv_logout);
		TextView cancel = (TextView) popupView.findViewById(R.id.myCar_tv_cancel);

		// 显示logoutwindow
		WindowManager.LayoutParams layoutParams = logoutDialog.getWindow().getAttributes();
		layoutParams.x = 0;
		layoutParams.y = getWindowManager().getDefaultDisplay().getHeight();
		layoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		logoutDialog.onWindowAttributesChanged(layoutParams);
		logoutDialog.setCanceledOnTouchOutside(true);
		logoutDialog.show();

		// Listeners are attached after show(). The logout listener receives the original anchor
		// view as well as the dialog, and the cancel listener receives only the dialog.
		logout.setOnClickListener(new MyCarCancelClickListener(this,view,logoutDialog));

		cancel.setOnClickListener(new MyCarDismissClickListener(this,logoutDialog));
	}


	/**
	 * 初始化TAB
	 */
	private void setupTabs() {
		rg_myCar.setOnCheckedChangeListener(new MyCarCheckedListener(this));
		// Checked after the listener is set, so the change reaches MyCarCheckedListener, provided
		// the layout did not already check this button.
		rb_cardState.setChecked(true);
	}

	/**
	 * view is only the anchor for centring the confirmation dialog; MyCarCheckDialogListener is
	 * built with this activity.
	 */
	final void showCancelDialog(View view){
		customCheckDailog = new CustomCheckDailog(this, new MyCarCheckDialogListener(this));
		customCheckDailog.setTitleText("确认注销");
		customCheckDailog.setInfoText("你确定要注销该月卡吗?如有需要,\n请重新开通月卡");
		customCheckDailog.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myCar_bt_card_pay:
			// Only the plate is set on this CarNum, and its other fields keep their defaults. The
			// list travels under "carNums" through the Serializable overload of putExtra.
			CarNum carNum = new CarNum();
			carNum.setCarNum(getIntent().getStringExtra("carNo"));
			ArrayList<CarNum> carNums = new ArrayList<CarNum>();
			carNums.add(carNum);
			startActivity(new Intent(MyCarActivity.this, RoboletPayActivity.class).putExtra("carNums", carNums));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_car);
		ViewUtils.inject(this);
		setupTitle();
		setupTabs();
		myCar_bt_card_pay.setOnClickListener(this);
	}

}
