/*
 * Screen for changing the signed-in user's password with an SMS code. The user requests a code for
 * the phone stored on the cached account, then submits the old password, new password and code.
 * Each step re-reads and checks the inputs into fields. The code request checks the passwords too,
 * so a code is only sent for entries that pass the same length rules. Replies go to
 * UserPwdCodeCallback and UserPwdChangeCallback.
 */
package com.belvonex.wisdompark.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.ProgressDialogHelper;
import app.util.SmsCountDownTimer;
import app.util.ToastUtils;
import util.StringUtils;

public class UserPwdChangeActivity  extends BaseActivity implements View.OnClickListener{

	/**
	 * Shared ApiClient obtained in onCreate. It must be set before either button can send a
	 * request.
	 */
	private ApiClient requestHelper;

	/**
	 * 当前User的手机号
	 */
	private String accountPhone;

	/**
	 * 获取验证码按钮
	 */
	@ViewInject(R.id.userChange_pass_bt_getCode)
	private Button getCodeButton;
	/**输入验证码*/
	@ViewInject(R.id.userChange_pass_et_code)
	private EditText codeEdit;
	/**旧密码*/
	@ViewInject(R.id.userChange_pass_oldPass)
	private EditText oldPassEdit;
	/**新密码*/
	@ViewInject(R.id.userChange_pass_newPass)
	private EditText newPassEdit;
	/**确认按钮*/
	@ViewInject(R.id.userChange_pass_bt_ok)
	private Button okButton;
	
	private ParkApplication app;
	private AccountUser accountUser;
	
	/**
	 * Read again from the cached account on each code request and sent as phoneNumber.
	 */
	private String phoneNumber;

	/**
	 * 发送验证短信的计时器
	 */
	SmsCountDownTimer countDownTimer;
	/**
	 * 旧密码
	 */
	private String oldPassword;
	/**
	 * 新密码
	 */
	private String newPassword;
	/**
	 * 验证码
	 */
	String authCode;
	

	
	/**
	 * title标题设置
	 */
	private void initTitle() {
		LinearLayout titleLayout = (LinearLayout) this.findViewById(R.id.ll_view_title);
		bindTopBarWithTitles(titleLayout, "修改密码", "", null);
		getCodeButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * 获取验证码
	 */
	private void getCode() {
		// The passwords are checked here as well, so no code is requested for entries that
		// changePassword would reject for emptiness or length.
		oldPassword = oldPassEdit.getText().toString().trim();
		newPassword = newPassEdit.getText().toString().trim();
		phoneNumber = ParkApplication.getInstance().getAccountUser()
				.getPhoneNumber();
		if(phoneNumber.isEmpty()){
			ToastUtils.showToast(this, "获取用户绑定手机号错误");
			return;
		}
		if (StringUtils.isEmpty(oldPassword)) {
			ToastUtils.showToast(this, "旧密码不能为空");
			return;
		}
		// Length bounds are 6 to 18 characters inclusive on the trimmed text. For example, 5
		// characters is rejected, 6 and 18 pass, and 19 is rejected. Only length is checked.
		if (newPassword.length() < 6) {
			ToastUtils.showToast(this, "为了您的账户安全\n请输入不小于六位纯数字的新密码");
			return;
		}
		if (newPassword.length() > 18) {
			ToastUtils.showToast(this, "您输入的密码过长,请重新设置");
			return;
		}
		if (StringUtils.isEmpty(newPassword)) {
			ToastUtils.showToast(this, "新密码不能为空");
			return;
		}

		// The progress dialog appears only after every check passes, so a rejected input never
		// opens it.
		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("phoneNumber", phoneNumber);
		// Same call and flag that UserSetNewPhoneActivity uses to request a code.
		requestHelper.postRequestOptionalLogin(false,"/gainAuthenticationCode", params,
				new UserPwdCodeCallback(this));
	}
	
	/**
	 * 改变密码
	 */
	private void changePassword() {
		// Inputs are re-read rather than reused from getCode, because the fields can be edited
		// after the code is requested.
		oldPassword = oldPassEdit.getText().toString().trim();
		newPassword = newPassEdit.getText().toString().trim();
		authCode = codeEdit.getText().toString().trim();
		if (StringUtils.isEmpty(oldPassword)) {
			ToastUtils.showToast(this, "旧密码不能为空");
			return;
		}
		if (StringUtils.isEmpty(newPassword)) {
			ToastUtils.showToast(this, "新密码不能为空");
			return;
		}
		if (newPassword.length() < 6) {
			ToastUtils.showToast(this, "为了您的账户安全\n请输入不小于六位纯数字的新密码");
			return;
		}
		if (newPassword.length() > 18) {
			ToastUtils.showToast(this, "您输入的密码过长,请重新设置");
			return;
		}
		// The code is checked last, so password errors are reported before a missing code.
		if (StringUtils.isEmpty(authCode)) {
			ToastUtils.showToast(this, "验证码不能为空");
			return;
		}


		// Unlike getCode, no progress dialog is shown. The request carries only the two passwords
		// and the code, not the phone number.
		RequestParams params = new RequestParams();
		params.addBodyParameter("oldPassword", oldPassword);
		params.addBodyParameter("password", newPassword);
		params.addBodyParameter("authenticationCode", authCode);
		requestHelper.postRequest("/modifyPassword", params,new UserPwdChangeCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this listener and are told apart by view id.
		switch (v.getId()) {

			case R.id.userChange_pass_bt_getCode:

				getCode();
				break;

			case R.id.userChange_pass_bt_ok:

				changePassword();
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_user_pwd_change);
		super.onCreate(savedInstanceState);

		// ViewUtils.inject fills the @ViewInject fields. It must run before initTitle sets their
		// listeners and before the timer receives getCodeButton.
		ViewUtils.inject(this);

		requestHelper = ApiClient.getInstance(this);

		app = ParkApplication.getInstance();
		// The cached account is read straight away, so this screen expects a user to be cached in
		// ParkApplication already.
		accountUser = app.getAccountUser();
		accountPhone = accountUser.phoneNumber;

		// 60000 ms total with 1000 ms ticks gives a 60-second countdown, bound to getCodeButton.
		countDownTimer = new SmsCountDownTimer(60000, 1000, this,
				getCodeButton);

		initTitle();
	}

}
