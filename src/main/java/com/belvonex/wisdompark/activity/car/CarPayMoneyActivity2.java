/*
 * Lists the user's linked plates as cards and opens the other car screens. onCreate binds
 * CarAdapter to an empty list, and each onResume posts "/gainCar" with no parameters, leaving the
 * reply to GainCarCallback, which is built with this activity. The title's 新增 action opens
 * CarRelevanceActivity, and the open-month-card text opens OpenMonthCardActivity. CarAdapter reads
 * carNums directly, so the ListView only redraws after that list changes and the adapter is
 * notified.
 */
package com.belvonex.wisdompark.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.CarNum;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆缴费界面
 * 
 */
public class CarPayMoneyActivity2 extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.car_pay_listview)
	private ListView carPay_listview;
	@ViewInject(R.id.carpay_tv_open_month_card)
	private TextView carpay_tv_open_month_card;
	/**
	 * Starts empty in onCreate, so the ListView has no rows until something fills this list.
	 */
	List<CarNum> carNums;
	CarAdapter adapter;

	private void setupTitle() {
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.ll_view_title);
		this.bindTopBarWithTitles(layout, "车辆缴费", "新增", CarRelevanceActivity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.carpay_tv_open_month_card:
			startActivity(new Intent(CarPayMoneyActivity2.this, OpenMonthCardActivity.class));
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_pay_money2);
		ViewUtils.inject(this);
		setupTitle();
		carNums=new ArrayList<CarNum>();
		adapter = new CarAdapter();
		carPay_listview.setAdapter(adapter);
		carpay_tv_open_month_card.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on each resume, so a plate linked on 新增 shows on return.
		ApiClient.getInstance(this).postRequest("/gainCar", new RequestParams(), new GainCarCallback(this));
	}

	class CarAdapter extends BaseAdapter {
		final CarPayMoneyActivity2 activity = CarPayMoneyActivity2.this;

		private CarAdapter() {}

		@Override
		public int getCount() {
			return carNums.size();
		}

		/**
		 * Returns the stored element, null included. A position outside 0..size-1 makes get throw
		 * IndexOutOfBoundsException.
		 */
		@Override
		public Object getItem(int position) {
			if(carNums.get(position)!=null){
				return carNums.get(position);
			}
			return null;	
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder holder = null;
			// Holder reuse: the three views are looked up once per inflated row and kept in the
			// tag, so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = View.inflate(CarPayMoneyActivity2.this, R.layout.item_car_pay_money_nomal, null);
				holder = new ItemHolder();
				convertView.setTag(holder);
				holder.carNoText = (TextView) convertView.findViewById(R.id.car_pay_tv_carNo);
				holder.cardTypeText = (TextView) convertView.findViewById(R.id.nomal_card_type);
				holder.backgroundLayout = (LinearLayout) convertView.findViewById(R.id.item_ll_nomal_month_card);
			} else {
				holder = (ItemHolder) convertView.getTag();
			}
			CarNum carNum = carNums.get(position);
			// getDay() holds the card-type code as a string: "0" is a plain card, "1" a
			// fixed-space card and "2" a goods-vehicle card, each with its own background and
			// label. equals is called on getDay(), so a null day throws NullPointerException.
			if (carNum.getDay().equals("0")) {
				holder.backgroundLayout.setBackgroundResource(R.mipmap.car_ordinary_bg);
				holder.carNoText.setText(carNum.getCarNum());
				holder.cardTypeText.setText("普通月卡");
				// Only plain cards ("0") get a click listener, built from the adapter and that
				// row's CarNum.
				holder.backgroundLayout.setOnClickListener(new OpenMyCarListener(this, carNum));
			}
			if (carNum.getDay().equals("1")) {
				holder.backgroundLayout.setBackgroundResource(R.mipmap.car_changeless_bg);
				holder.carNoText.setText(carNum.getCarNum());
				holder.cardTypeText.setText("固定车位月卡");
			}
			
			if (carNum.getDay().equals("2")) {
				holder.backgroundLayout.setBackgroundResource(R.mipmap.car_goods_train_bg);
				holder.carNoText.setText(carNum.getCarNum());
				holder.cardTypeText.setText("货车月卡");
			}

			return convertView;
		}
	}

	private class ItemHolder {
		TextView carNoText;
		TextView cardTypeText;
		LinearLayout backgroundLayout;
	}
}
