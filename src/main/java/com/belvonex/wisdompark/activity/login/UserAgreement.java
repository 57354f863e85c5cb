/*
 * Screen that shows the user agreement layout and binds its top bar with the title "用户协议", an
 * empty second title and no listener.
 */
package com.belvonex.wisdompark.activity.login;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;

/**
 * 用户协议
 */
public class UserAgreement extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_user_agreement);
		super.onCreate(savedInstanceState);
		// findViewById relies on the layout set above, which holds ll_view_title.
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "用户协议", "", null);
	}

}
