/*
 * Car payment history screen with a radio group, handled by PayRecordCheckListener, and two list
 * adapters. onCreate gets the HTTP helper, its HttpUtils and a Gson instance, then reads the auth
 * token and account user from the ParkApplication singleton. After that it sets the title bar and
 * the radio-group listener. RecordAdapter draws carNums as month-card status rows, and
 * PlaceholderAdapter always reports zero rows. Both adapters read the activity's fields directly,
 * so a change to carNums appears only after the adapter is notified.
 */
package com.belvonex.wisdompark.activity.car;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.bean.CarNum;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 车辆扣费历史记录界面
 * 
 */
public class CarPayRecordActivity extends BaseActivity {

	@ViewInject(R.id.payRecord_radioGroup)
	public RadioGroup rg_payRecord;
	
	@ViewInject(R.id.payRecord_rb_month_state)
	public RadioButton rb_month_state;
	
	@ViewInject(R.id.payRecord_listView)
	public ListView listView;
	
	ApiClient helper; 
	private HttpUtils httpUtils;
	Gson gson;
	
	
	private ParkApplication application;
	
	//账号
	private AccountUser aUser;
	//秘钥
	private String oAuth;
	private String phoneNumber;
	
	/**
	 * Starts empty in onCreate. RecordAdapter takes both its row count and its row contents from
	 * this list.
	 */
	ArrayList<CarNum> carNums ;
	
	/**
	 * rg的点击监听
	 */
	private void setupRadioGroup() {
		rg_payRecord.setOnCheckedChangeListener(new PayRecordCheckListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_record);
		ViewUtils.inject(this);
		
		carNums = new ArrayList<CarNum>();
		helper = ApiClient.getInstance(this);
		httpUtils = helper.getHttpUtils();
		gson = new Gson();

		application = ParkApplication.getInstance();
		oAuth = application.getAuthToken(this);
		aUser = application.getAccountUser();
		// A logged-in account user is a precondition: aUser is dereferenced at once, so a null
		// from getAccountUser() makes onCreate throw NullPointerException.
		phoneNumber = aUser.phoneNumber;
		bindTopBarWithTitles((LinearLayout) this.findViewById(R.id.ll_view_title), "车辆缴费记录", "", null); // 标题栏
		setupRadioGroup();					// 初始化RadioGroup
	}
	
	/**
	 * Reports zero rows and id 0, so a ListView bound to it draws nothing. Its getView only
	 * inflates roboletdetail and binds no data.
	 */
	class PlaceholderAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(CarPayRecordActivity.this, R.layout.roboletdetail, null);
			}
			return convertView;
		}
		
	}
	
	/**
	 * 月卡状态页的adapter
	 * 
	 */
	class RecordAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return carNums.size();
		}

		@Override
		public Object getItem(int position) {
			return carNums.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				// The three TextViews are found once per inflated roboletstate row and cached in
				// the tag for recycled rows.
				convertView = View.inflate(CarPayRecordActivity.this, R.layout.roboletstate, null);
				holder = new ViewHolder();
				holder.carNumText = (TextView) convertView.findViewById(R.id.textView35);
				holder.startTimeText = (TextView) convertView.findViewById(R.id.textView37);
				holder.endTimeText = (TextView) convertView.findViewById(R.id.textView39);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			CarNum carNum = carNums.get(position);
			// Logs the CarNum's toString() on every getView call, including rebinds while
			// scrolling.
			app.util.MessageUtil.log("carNum", "carNum=" + carNum.toString());
			// When util.StringUtils.isEmpty reports a field empty, "0" is shown in its place.
			// The same rule applies to the start and end times.
			holder.carNumText.setText(util.StringUtils.isEmpty(carNum.getCarNum()) ? "0" : carNum.getCarNum());
			holder.startTimeText.setText(util.StringUtils.isEmpty(carNum.getStartTime()) ? "0" : carNum.getStartTime());
			holder.endTimeText.setText(util.StringUtils.isEmpty(carNum.getEndTime()) ? "0" : carNum.getEndTime());

			return convertView;
		}

		class ViewHolder {
			public TextView carNumText;
			public TextView startTimeText;
			public TextView endTimeText;
		}

	}


}
