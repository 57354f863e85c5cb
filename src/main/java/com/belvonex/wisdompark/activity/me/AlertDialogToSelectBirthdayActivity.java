/*
 * Dialog-styled activity for editing the user's birthday. onCreate seeds the DatePicker from the
 * "birthday" extra through MessageUtil.parseDate. The positive button formats the picked date as
 * year/month/day and posts it to /modifyBasicData with the cached AccountUser's other profile
 * fields; BirthdayUpdateCallback handles the reply. dismissAfterDelay posts BirthdayResultRunnable
 * to run one second later.
 */
package com.belvonex.wisdompark.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

public class AlertDialogToSelectBirthdayActivity extends Activity {


	/**
	 * Written by selectBirthday just before submitBirthday; package-visible so other classes here
	 * can read the chosen value.
	 */
	String selectedBirthday;//选择的生日
	@ViewInject(R.id.dpPicker)
	private DatePicker datePicker;// 日期控件

	final void dismissAfterDelay(){
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the main thread.
		new Handler().postDelayed(new BirthdayResultRunnable(this), 1000);
	}
	

	private void submitBirthday(String birthday) {
		ProgressDialogHelper.showDialogWithMessage(".", AlertDialogToSelectBirthdayActivity.this);
		AccountUser accountUser = ParkApplication.getInstance().getAccountUser();
		RequestParams params = new RequestParams();
		params.addBodyParameter("birthday", birthday);
		// The remaining fields are resent unchanged from the cached AccountUser, so the request
		// carries the whole profile with only the birthday new.
		params.addBodyParameter("id", accountUser.getId());
		params.addBodyParameter("name", accountUser.getName());
		params.addBodyParameter("urlImage", accountUser.getUrlImage());
		params.addBodyParameter("sex", accountUser.getSex());
		params.addBodyParameter("phoneNumber", accountUser.getPhoneNumber());
		params.addBodyParameter("isPayPassword", accountUser.getIsPayPassword());
		params.addBodyParameter("clientId", accountUser.getClientId());
		params.addBodyParameter("deviceToken", accountUser.getDeviceToken());

		ApiClient.getInstance(this).postRequest("/modifyBasicData", params,
				new BirthdayUpdateCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert_dialog_to_select_birthday);
		ViewUtils.inject(this);
		datePicker = (DatePicker) findViewById(R.id.dpPicker);
		String birthday = getIntent().getStringExtra("birthday");
		MessageUtil.logMessage("info/ToSelectBirthday:", "birthday="+birthday);
		int[] date = MessageUtil.parseDate(birthday);				
		// The date array is read as year, month, day, and DatePicker months count from 0; e.g.
		// {1990, 5, 20} becomes updateDate(1990, 4, 20).
		datePicker.updateDate(date[0], date[1]-1, date[2]);
	}
	
	@OnClick(R.id.positiveButton)
	public void selectBirthday(View v) {
		// getMonth is 0-based, hence the +1; picking 20 May 1990 yields "1990/5/20", with no zero
		// padding.
		selectedBirthday = datePicker.getYear() + "/"
				+ (datePicker.getMonth() + 1) + "/"
				+ datePicker.getDayOfMonth();
		submitBirthday(selectedBirthday);
	}
}
