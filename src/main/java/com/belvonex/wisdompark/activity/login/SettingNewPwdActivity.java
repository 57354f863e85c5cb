/*
 * Shows the reset password layout and sets its title bar; ViewUtils injection binds the btn_ok
 * click to ok.
 */
package com.belvonex.wisdompark.activity.login;

import android.os.Bundle;
import android.view.View;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class SettingNewPwdActivity extends BaseActivity {

	private void initTitleBar() {
		setTitles("重置密码", "", null);
	}

	private void initViews() {
	}

	private void initListeners() {
	}
	
	@OnClick({ R.id.btn_ok})
	public void ok(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set first so that injection and the title setup find their views.
		setContentView(R.layout.activity_setting_new_pwd);
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		initTitleBar();
		initViews();
		initListeners();
	}

}
