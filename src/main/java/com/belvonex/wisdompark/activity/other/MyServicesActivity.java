/*
 * Shows the customer service screen. onCreate inflates its layout, and initViews binds the shared
 * top bar with the title, an empty second title and a null last argument.
 */
package com.belvonex.wisdompark.activity.other;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;

/**
 * @ClassName: MyServicesActivity
 * @Description: 我的客服
 */
public class MyServicesActivity extends BaseActivity {

	/**
	 * @Description: 初始化界面
	 */
	private void initViews() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "我的客服", "", null);
		
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belvonex.wisdompark.base.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_service);

		// Must follow setContentView, since the title bar is looked up by id in the inflated
		// layout.
		initViews();
	}
}
