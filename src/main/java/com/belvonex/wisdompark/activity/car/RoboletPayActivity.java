/*
 * Package-private fields are shared with helpers. GainFeeCallback sets fee and day_count,
 * DaySelectListener sets endTime, endCalendar and day_count, and CarNumSelectListener sets the
 * shown plate and spinnerDatas. onCreate sets both dates to today and parses the calendars before
 * calling loadFeeStandard. loadFeeStandard builds the dropdown from the carNums extra and requests
 * the fee. pay checks the span and hands the plate, the dates, day_count and fee times whole days
 * to RoboletDredgeActivity.
 */
package com.belvonex.wisdompark.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.CarNum;
import com.belvonex.wisdompark.bean.SpinnerData;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import app.datepicker.DatePickerDialog;
import util.DateFormatter;
import app.util.MessageUtil;
import app.util.ToastUtils;

/**
 * Picks a car and an end date, prices the span using the fee per day from "/gainUnivalence", and
 * hands off to RoboletDredgeActivity.
 */
public class RoboletPayActivity extends BaseActivity {
	@ViewInject(R.id.robolet_tv_add)
	private LinearLayout ll_add;
	@ViewInject(R.id.robolet_tv_date)
	TextView tv_date;
	@ViewInject(R.id.robolet_tv_modifaction1)
	TextView tv_carNum;
	@ViewInject(R.id.Robolet_effect_day)
	TextView tv_effect_day;
	@ViewInject(R.id.Rebolet_privilege_money)
	TextView tv_privilege_money;
	@ViewInject(R.id.robolet_textView1)
	TextView tv_start_time;
	@ViewInject(R.id.robolet_textView22)
	TextView tv_end_time;
	CustomSpinnerPopwindow popwind;
	DatePickerDialog dpd;
	private Bundle bundle;
	private ApiClient client;
	private SimpleDateFormat sdf;
	private String carNum;
	private String money;
	/**
	 * Price per day from "/gainUnivalence". It stays 0.0 until GainFeeCallback succeeds.
	 */
	double fee;
	private List<CarNum> carNums;
	/**
	 * Whole days in the span, stored as a double. GainFeeCallback sets it to 1, DaySelectListener
	 * recomputes it from the calendars, and it is 0 before either runs.
	 */
	double day_count;
	String startTime;
	String endTime;
	/**
	 * Holds one dropdown entry per car. CarNumSelectListener replaces this list with
	 * refreshSelectState's result.
	 */
	List<SpinnerData> spinnerDatas = new ArrayList<SpinnerData>();
	/**
	 * One pattern serves the labels and the calendar parsing, so what is shown and what is
	 * computed agree.
	 */
	String mDatePattern = "yyyy/MM/dd";
	/**
	 * The start and end dates of the span. Both begin as today, so the span starts at zero days.
	 */
	GregorianCalendar startCalendar = new GregorianCalendar();
	GregorianCalendar endCalendar = new GregorianCalendar();

	private void loadFeeStandard() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "月卡开通", "", null);
		// With no cars the plate label and dropdown stay empty, and add() then shows a no-plate
		// toast.
		if (carNums.size() != 0) {
			for (int i = 0; i < carNums.size(); i++) {
				// The label always shows the first car's plate as the default choice, and every
				// car becomes an unselected entry in list order.
				tv_carNum.setText(carNums.get(0).getCarNum());
				SpinnerData spinnerData = new SpinnerData();
				spinnerData.setItemText(carNums.get(i).getCarNum());
				spinnerData.setSelectState(false);
				spinnerDatas.add(spinnerData);
			}
		}
		RequestParams req = new RequestParams();

		// Until this reply arrives, any price computed in pay uses fee 0.0.
		client.postRequest("/gainUnivalence", req, new GainFeeCallback(this));
	}

	private void showDatePopup(View view) {
		// Opens on the current start date. DaySelectListener writes the picked date into the end
		// date, and the start date stays today.
		dpd = new DatePickerDialog(this, startTime, 1);
		dpd.setOnDateSelectListener(new DaySelectListener(this));
		dpd.showAtLocation(view, Gravity.CENTER, 0, 20);
	}

	/**
	 * A new popup is built on each open and filled from spinnerDatas, so selection state carries
	 * over only through that list.
	 */
	private void showCarSpinner() {
		popwind = new CustomSpinnerPopwindow(RoboletPayActivity.this);

		popwind.refreshData(spinnerDatas);
		MessageUtil.log("info/changeOffer", " offerData=" + spinnerDatas.toString());
		popwind.setItemListener(new CarNumSelectListener(this));
		popwind.setWidth(LayoutParams.FILL_PARENT);
		popwind.showAsDropDown(ll_add, 0, 0);

	}

	@OnClick(R.id.robolet_tv_add)
	public void add(View v) {
		// The dropdown opens only when loadFeeStandard produced entries.
		if (spinnerDatas.size() > 0) {
			showCarSpinner();
		} else {
			ToastUtils.showToast(this, "您尚未关联任何车牌");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_robolet_pay);
		ViewUtils.inject(this);
		client = ApiClient.getInstance(this);
		sdf = new SimpleDateFormat(mDatePattern);
		carNums = new ArrayList<CarNum>();
		bundle = getIntent().getExtras();
		// Replaces the empty list just created with the serialized "carNums" extra, which the
		// launching intent has to supply.
		carNums = (List<CarNum>) bundle.getSerializable("carNums");

		// Both dates start as today. DaySelectListener later moves only the end date.
		startTime = DateFormatter.getCurrentDate(mDatePattern);
		endTime = DateFormatter.getCurrentDate(mDatePattern);
		tv_start_time.setText(startTime);
		tv_end_time.setText(endTime);
		tv_date.setText(startTime + "至" + endTime);
		// Both calendars are parsed with the same date-only pattern, which the day arithmetic in
		// DaySelectListener and pay relies on.
		startCalendar.setTime(DateFormatter.parse(startTime, mDatePattern));
		endCalendar.setTime(DateFormatter.parse(endTime, mDatePattern));
		// Called last, so the views are injected and the dates set before the fee reply arrives.
		loadFeeStandard();
	}

	@OnClick(R.id.robolet_tv_take)
	public void take(View v) {
		showDatePopup(v);
	}

	public void pay(View view) {

		// Rejects an end before the start. An equal date passes and is counted as one day.
		if (endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis() < 0) {
			MessageUtil.showMessage(this, "到期时间不应小于生效时间");
		} else {
			if (carNums != null && carNums.size() > 0) {
				carNum = tv_carNum.getText().toString().trim();
				// The total is fee times whole days, e.g. fee 5.0 with day_count 3 gives "15.0".
				// DaySelectListener uses the same formula for the shown price.
				money = fee * ((int) day_count) + "";
				MessageUtil.log("info/pay ", "money=" + money + " ; carNum=" + carNum);
				Intent intent = new Intent(this,RoboletDredgeActivity.class);
				intent.putExtra("carNum",carNum);
				intent.putExtra("startTime",startTime);
				intent.putExtra("endTime",endTime);
				// Passed as a double, which RoboletDredgeActivity reads with getDoubleExtra.
				intent.putExtra("day",day_count);
				intent.putExtra("money",money);
				startActivity(intent);
			} else {
				MessageUtil.showMessage(this, "您尚未关联任何车牌");
			}
		}
	}


}
