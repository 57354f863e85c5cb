/*
 * Real-name verification form. The OK button reads the name and ID number and toasts an error when
 * either is blank or the number is not 18 characters long. Otherwise it passes both to
 * UserAuthenticateSuccessActivity as extras and finishes itself; no request is sent from this
 * screen.
 */
package com.belvonex.wisdompark.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import app.util.MessageUtil;

/** 
 * 类说明：实名认证界面
 */
public class UserAuthenticateActivity extends BaseActivity {

	@ViewInject(R.id.userAuthenticate_et_name)
	private EditText nameEdit;
	@ViewInject(R.id.userAuthenticate_et_number)
	private EditText numberEdit;

	private void initTitle() {
		LinearLayout titleLayout = (LinearLayout) super
				.findViewById(R.id.ll_view_title);
		super.bindTopBarWithTitles(
				titleLayout, "身份认证", "", null);
	}

	private void initViews() {

	}

	private void initData() {

	}

	@OnClick(R.id.userAuthenticate_tv_ok)
	public void ok(View view) {

		String name = nameEdit.getText().toString();
		String number = numberEdit.getText().toString();

		// Blank means empty after trimming; e.g. a name of only spaces is rejected.
		if (name == null || name.trim().equals("") || number == null
				|| number.trim().equals("")) {
			MessageUtil.showToast(this, "姓名或身份证号码不能为空!");
		} else if (number.length() != 18) {
			MessageUtil.showToast(this, "身份证号码有误!");
		} else {

			Intent intent = new Intent(UserAuthenticateActivity.this,
					UserAuthenticateSuccessActivity.class);
			intent.putExtra("name", name);
			intent.putExtra("number", number);
			startActivity(intent);

			// Finishing removes the form from the back stack, so Back from the success screen
			// skips it.
			this.finish();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate; view injection and the title bar follow once
		// both have run.
		setContentView(R.layout.activity_user_authenticate);
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		initTitle();
		initViews();
		initData();
	}

}
