/*
 * Car payment screen that, as shown, only sets the title bar and shows the no-linked-plate layout.
 * onCreate creates an empty plate list and takes the shared ApiClient but sends no request, and
 * onResume does nothing beyond the superclass call.
 */
package com.belvonex.wisdompark.activity.car;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.CarNum;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 车辆缴费界面
 * @类名称：CarPayMoneyActivity
 */
public class CarPayMoneyActivity extends BaseActivity {

	//无关联车牌号的布局
	@ViewInject(R.id.carPay_ly_noRelativeCarNo)
	private LinearLayout carPay_ly_noRelativeCarNo;
	
	
	//车牌号列表 
	private ArrayList<CarNum> carNums ;
	
	private ApiClient helper;
	
	
	private void setupTitle() {
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.ll_view_title);
		this.bindTopBarWithTitles(layout, "车辆缴费", null, null);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_pay_money);
		ViewUtils.inject(this);
		
		carNums = new ArrayList<CarNum>();
		helper = ApiClient.getInstance(this);
		
		// Set visible without any condition, since nothing in this class loads or checks a plate
		// list.
		carPay_ly_noRelativeCarNo.setVisibility(View.VISIBLE);
		setupTitle();			
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
