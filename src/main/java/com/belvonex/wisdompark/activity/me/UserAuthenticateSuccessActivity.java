/*
 * Success screen that shows the name and a masked ID number received as intent extras.
 */
package com.belvonex.wisdompark.activity.me;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 类说明：实名认证更新成功的界面
 */
public class UserAuthenticateSuccessActivity extends BaseActivity {

	@ViewInject(R.id.tv_name)
	private TextView nameView;
	@ViewInject(R.id.tv_number)
	private TextView numberView;

	/**
	 * Keeps the first 3 characters of the trimmed number, adds 8 asterisks, then the characters from
	 * length-4 up to but not including length-1. Example: "123456789012345678" gives
	 * "123********567".
	 */
	private String maskNumber(String number) {
		return number.trim().substring(0, 3) + "********"
				+ number.trim().substring((number.trim().length() - 4),  (number.trim().length() - 1));
	}

	private void loadResult() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "身份认证", "", null);			

		// After trimming, the number must be at least 4 characters, or maskNumber's substring
		// calls throw; a null extra throws as well.
		String number = getIntent().getStringExtra("number");// 截取字符串 显示
		String name = getIntent().getStringExtra("name");
        nameView.setText(name);
		numberView.setText(maskNumber(number));
	}

	private void initViews() {
		
		
	} 
	private void initData() {

	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate and views are injected before loadResult, which
		// writes to nameView and numberView.
		setContentView(R.layout.activity_authenticate_success);
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		loadResult();
		initViews();
	    initData();
		
	}
}
