/*
 * First step of changing the bound phone number: it sends an SMS code to the current number and
 * checks the typed code before opening UserSetNewPhoneActivity. requestCode posts the number to
 * "/gainAuthenticationCode" through postRequestOptionalLogin, and UserPhoneCodeCallback receives
 * the reply. next compares the input against the package-visible verifyCode. The @OnClick methods
 * are bound by ViewUtils.inject in onCreate.
 */
package com.belvonex.wisdompark.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import app.util.SmsCountDownTimer;
import util.StringUtils;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/** 更换绑定手机号码 */
/**
 *@@@@@功能  获取短信验证码，验证原手机号码
 *@@@@@逻辑  此处不需要进行数据修改，验证通过后跳转 UserSetNewPhoneActivity
 *@@@@@备注 个人资料-->点击绑定手机
 */
public class UserPhoneActivity extends BaseActivity {

	@ViewInject(R.id.userPhone_tv_phone)
	private TextView phoneView; // 电话号码
	@ViewInject(R.id.userPhone_tv_yanzm)
	private Button codeButton;
	@ViewInject(R.id.userPhone_edt_shoudyz)
	private EditText codeEdit; // 写入的验证码
	private ApiClient appHelper;
	private String phoneNumber;
	/**
	 * While this is null, next never accepts a code, because equals against null is false.
	 */
	String verifyCode;
	SmsCountDownTimer countDownTimer; // 短信验证码 倒计时60s
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_phone);
		ViewUtils.inject(this); // 注解工具，绑定控件

		appHelper = ApiClient.getInstance(this);
		phoneNumber = ParkApplication.getInstance().getAccountUser()
				.getPhoneNumber(); // get 手机号码(AccountUser 的phoneNumber字段值)
		// Built once per screen with a 60000 ms total, 1000 ms ticks and the code button it
		// drives.
		countDownTimer = new SmsCountDownTimer(60000, 1000, this, codeButton);

		initView();
	}
	 
	/** title */
	private void initView() {
		LinearLayout bar_ll = (LinearLayout) findViewById(R.id.ll_view_title);
		String middletxt = "验证原手机号码";
		String righttxt = "";
		bindTopBarWithTitles(bar_ll, middletxt, righttxt, null);
		
		phoneView.setText(StringUtils.maskPhoneNumber(phoneNumber)); // 号码掩码显示
	}

	/** 获取验证码 */
	private void requestCode() {
		// The number is read again on each request. An empty number shows a toast and sends
		// nothing.
		phoneNumber = ParkApplication.getInstance().getAccountUser()
				.getPhoneNumber(); 
		if (phoneNumber.isEmpty()) {
			MessageUtil.showToast(this, "获取用户绑定手机号码错误");
		} else {
			ProgressDialogHelper
					.showDialogWithMessage("", this); // 显示加载
			RequestParams params = new RequestParams();
			params.addBodyParameter("phoneNumber", phoneNumber);
			appHelper.postRequestOptionalLogin(false,
					"/gainAuthenticationCode", params, new UserPhoneCodeCallback(
							this));
		}
	}

	@OnClick(R.id.userPhone_tv_tongz)
	public void diushi(View v)
	{
		Intent intent = new Intent(this,UserPhoneLoseActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.userPhone_tv_yanzm)
	public void yanzm(View v) {
		
		requestCode();	
	}

	@OnClick(R.id.userPhone_ll_next)
	public void next(View v) { //下一步
	   // The code is trimmed before comparing. On a match the next screen opens and this one
	   // finishes, so back does not return to the verification step.
	   String code = codeEdit.getText().toString().trim();//获取写入的验证码
	   if(StringUtils.isEmpty(code)){
		   MessageUtil.showToast(this, "验证码不能为空");
	   }else{
		   if(code.equals(verifyCode)){ //判断写入的验证是否是正确的
			   Intent intent = new Intent(this,UserSetNewPhoneActivity.class);
			   startActivity(intent); //验证过了，就进行修改界面，跳转 UserSetNewPhoneActivity
			   finish();
		   }else{
			   MessageUtil.showToast(this, "验证码不正确!");
		   }
	   }
	}
	
}
