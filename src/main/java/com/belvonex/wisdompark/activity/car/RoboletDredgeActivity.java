/*
 * Final payment step for a month card. It reads the car, dates, day count and amount from the
 * launching intent and collects the pay password through PassInputEditext. It then posts all of
 * them to "/openCard". OpenCardCallback closes the progress dialog and, on success, calls
 * goToPayMoney, which returns to CarPayMoneyActivity2 after a delay.
 */
package com.belvonex.wisdompark.activity.car;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.PassInputEditext;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

public class RoboletDredgeActivity extends BaseActivity {
	@ViewInject(R.id.roboletDredge_et_pass)
	private PassInputEditext et_pass;
	@ViewInject(R.id.tv_modifaction)
	private TextView tv_num;
	private String carNum;
	private String startTime;
	private String endTime;
	private String day;
	private String money;
	private ApiClient client;

	@OnClick(R.id.roboletDredge_btn_pay)
	public void pay(View v) {

		RequestParams req = new RequestParams();
		req.addBodyParameter("carNum", carNum);
		// This is whatever PayPasswordListener last stored. It stays null until the password input
		// reports completion.
		req.addBodyParameter("payPassword", payPassword);
		req.addBodyParameter("startTime", startTime);
		req.addBodyParameter("endTime", endTime);
		req.addBodyParameter("day", day);
		req.addBodyParameter("money", money);
		// OpenCardCallback dismisses this dialog on both success and failure.
		ProgressDialogHelper.showDialogWithMessage("", this);
		MessageUtil.log("info/openCard ", "money=" + money + " ; carNum=" + carNum);
		client.postRequest("/openCard", req, new OpenCardCallback(this));
	}

	/**
	 * After 1000 ms, FinishToPayMoneyTask leaves this screen for CarPayMoneyActivity2.
	 */
	final void goToPayMoney() {
		new Handler().postDelayed(new FinishToPayMoneyTask(this), 1000);
	}

	/**
	 * Package-private so PayPasswordListener can write it.
	 */
	String payPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_robolet_dredge);
		ViewUtils.inject(this);
		client = ApiClient.getInstance(this);
		carNum = getIntent().getStringExtra("carNum");
		startTime = getIntent().getStringExtra("startTime");
		endTime = getIntent().getStringExtra("endTime");
		// RoboletPayActivity sends day as a double, so 3 days arrives as "3.0" and a missing extra
		// as "0.0".
		day = String.valueOf(getIntent().getDoubleExtra("day", 0));
		money = getIntent().getStringExtra("money");
		tv_num.setText(carNum);
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "月卡开通", "", null);
		et_pass.setOnEditTextListener(new PayPasswordListener(this));

	}
}
