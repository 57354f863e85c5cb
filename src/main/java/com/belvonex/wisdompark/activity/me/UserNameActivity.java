/*
 * Lets the user edit the nickname passed in the "name" extra and posts it. submitName trims and
 * checks the text, then sends the new name together with every other profile field from
 * ParkApplication's account to "/modifyBasicData"; UserNameUpdateCallback receives the reply. The
 * inherited subtitleView and the refresh icon are wired to listener classes that are given this
 * activity. finishLater posts UserNameResultRunnable one second later on a Handler created on the
 * calling thread.
 */
package com.belvonex.wisdompark.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.StringUtils;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 修改昵称，由 UserInfoActivity 以 startActivityForResult 打开。
 */
public class UserNameActivity extends BaseActivity {

	@ViewInject(R.id.iv_flush)
	private ImageView refreshView;
	@ViewInject(R.id.et_name)
	EditText nameEdit;
	private ApiClient appHelper;
	/**
	 * Holds the last trimmed submission. It is set before validation, so it may hold an empty or
	 * too-long value.
	 */
	String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_user_name);
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		appHelper = ApiClient.getInstance(this);

		// initView binds the title bar before bindListeners uses subtitleView.
		initView();
		bindListeners();
	}

	/**  title */
	private void initView() {
		LinearLayout bar_ll = (LinearLayout) findViewById(R.id.header2_mainLayout);
		String middletxt = "更改昵称";
		String righttxt = "保存";
		bindTopBarWithTitles(bar_ll, middletxt, righttxt, null);

		String name = getIntent().getStringExtra("name"); //获取用户昵称
		nameEdit.setText(name);
	}

	/** 提交昵称 */
	final void submitName() {
		// The length check counts UTF-16 chars. For example, "张三李四王五赵六" is 8 and passes, while a
		// ninth character is rejected.
		name = nameEdit.getText().toString().trim();
		if (StringUtils.isEmpty(name)) {
			MessageUtil.showToast(this, "昵称不能为空!");
		} else if (name.length() > 8) {
			MessageUtil.showToast(this, "昵称太长啦,最多为8个字符!");
		} else {
			AccountUser user = ParkApplication.getInstance().getAccountUser();
			ProgressDialogHelper.showDialogWithMessage("", this);
			RequestParams params = new RequestParams();
			params.addBodyParameter("name", name);
			params.addBodyParameter("id", user.getId());
			params.addBodyParameter("urlImage", user.getUrlImage());
			params.addBodyParameter("sex", user.getSex());
			params.addBodyParameter("birthday", user.getBirthday());
			params.addBodyParameter("phoneNumber", user.getPhoneNumber());
			params.addBodyParameter("isPayPassword", user.getIsPayPassword());
			params.addBodyParameter("clientId", user.getClientId());
			params.addBodyParameter("deviceToken", user.getDeviceToken());
			MessageUtil.log("info/userName:", "params=id=" + user.getId()
					+ ";phoneNumber=" + user.getPhoneNumber() + "; name="
					+ name + "; clientId=" + user.getClientId());

			appHelper.postRequest("/modifyBasicData", params,
					new UserNameUpdateCallback(this));
		}
	}

	private void bindListeners() {
		subtitleView.setOnClickListener(new UserNameSubmitListener(this));
		refreshView.setOnClickListener(new UserNameClearListener(this));
	}

	/** 稍后结束 */
	final void finishLater() {
		// The delay is 1000 ms, and the runnable keeps a reference to this activity until it runs.
		new Handler().postDelayed(new UserNameResultRunnable(this), 1000);
	}
}
