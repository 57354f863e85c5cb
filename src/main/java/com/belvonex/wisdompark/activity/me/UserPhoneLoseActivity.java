/*
 * Info screen for a lost or disabled original number. Its only action, the userPhone_ll_lose row
 * bound through ViewUtils.inject, calls MessageUtil.callPhone with a number fixed in code.
 */
package com.belvonex.wisdompark.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.util.MessageUtil;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class UserPhoneLoseActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_phone_lose);
		ViewUtils.inject(this);
		initTitle();
	}
	
    private void initTitle()
    {
    	LinearLayout bar_ll = (LinearLayout) findViewById(R.id.ll_view_title);
		String middletxt = "原手机号码丢失或停用";
		String righttxt = "";
		bindTopBarWithTitles(bar_ll, middletxt, righttxt, null);	
    }
    
    @OnClick(R.id.userPhone_ll_lose)
    public void  lose(View view)
    {
    	// The number dialed is a literal here, not read from settings or the account.
    	MessageUtil.callPhone(this, "0000-0000000");
    }
	
}
