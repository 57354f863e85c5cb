/*
 * Sets up the bank-card binding screen. It inflates the layout, injects views and sets the title
 * bar, and attaches no other behaviour.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;

public class OnlineAddBankCardActivity extends BaseActivity {

	private void initTitleBar(){
		LinearLayout headlayout = (LinearLayout) findViewById(R.id.ll_view_title);
		// This call also passes the activity's own class, unlike the recharge screen, which passes
		// null.
		bindTopBarWithTitles(headlayout, "绑定银行卡", "", OnlineAddBankCardActivity.class);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_addbankcard);
		ViewUtils.inject(this);
		
		initTitleBar();
	}

}
