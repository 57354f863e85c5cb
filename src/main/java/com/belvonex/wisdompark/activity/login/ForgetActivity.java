/*
 * Password reset screen: the user requests an SMS code for a phone number, then submits the phone,
 * code and new password. getCode and forget each post without requiring login. They pass the
 * replies to AuthCodeCallBack and ForgetPasswordCallBack, which write back into countDownTimer,
 * verifiedPhone and showResetSuccessDialog. httpHelper and countDownTimer are created in onCreate
 * and must exist before either button fires.
 */
package com.belvonex.wisdompark.activity.login;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import app.util.SmsCountDownTimer;
import util.StringUtils;

/**
 * 忘记密码
 *
 * 流程: 手机获取验证码 → 短信输入 → 新密码输入
 */
public class ForgetActivity extends BaseActivity {
    @ViewInject(R.id.forget_et_code)
    private EditText codeEdit;
    @ViewInject(R.id.forget_et_newPass)
    private EditText newPassEdit;
    @ViewInject(R.id.forget_et_phone)
    private EditText phoneEdit;
    @ViewInject(R.id.forget_tv_getCode)
    private Button getCodeButton;
    private ApiClient httpHelper;
    /**
     * Package-private so AuthCodeCallBack can start it once a code is sent; it is bound to
     * getCodeButton at construction.
     */
    SmsCountDownTimer countDownTimer;
    /**
     * Written by AuthCodeCallBack from the phoneNumber field of the code response.
     */
    String verifiedPhone;
    /**
     * Inflated in initViews and again in showResetSuccessDialog, so each dialog gets a fresh view.
     */
    private View dialogView;
    private String authCode;
    private String newPassword;
    private String phoneNumber;

	private void initViews() {
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "忘记密码", "", null);
		this.dialogView = LayoutInflater.from(this).inflate(R.layout.my_alertdialog_btn1, null);
	}

	@OnClick({R.id.forget_tv_getCode})
	public void getCode(View v) {
        // The text is sent as typed; only a zero-length field stops the request.
        phoneNumber = phoneEdit.getText().toString();
        if (phoneNumber.isEmpty()) {
            MessageUtil.showWarning(this, "请输入手机号码!");
            return;
        }
        // AuthCodeCallBack dismisses this dialog on both success and failure.
        ProgressDialogHelper.showDialogWithMessage("", this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("phoneNumber", this.phoneNumber);
        this.httpHelper.postRequestOptionalLogin(false, "/gainAuthenticationCode", params, new AuthCodeCallBack(this));
	}

    @OnClick({R.id.forget_tv_forget})
    public void forget(View v) {
        phoneNumber = phoneEdit.getText().toString().trim();
        authCode = codeEdit.getText().toString().trim();
        newPassword = newPassEdit.getText().toString().trim();
        // Checks run in the order phone, new password, code, and only the first missing field is
        // reported; e.g. with all three empty, only the phone warning appears.
        if (StringUtils.isEmpty(phoneNumber)) {
            MessageUtil.showWarning(this, "手机号不能为空");
        } else if (StringUtils.isEmpty(newPassword)) {
            MessageUtil.showWarning(this, "新密码不能为空");
        } else if (StringUtils.isEmpty(authCode)) {
            MessageUtil.showWarning(this, "验证码不能为空");
        } else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("phoneNumber", this.phoneNumber);
            params.addBodyParameter("password", this.newPassword);
            params.addBodyParameter("authenticationCode", this.authCode);
            // No progress dialog is shown for this request; ForgetPasswordCallBack opens the
            // success dialog only when the response's success field reads "true".
            this.httpHelper.postRequestOptionalLogin(false, "/forgotPassword", params, new ForgetPasswordCallBack(this));
        }
    }

    public void showResetSuccessDialog() {
        this.dialogView = LayoutInflater.from(this).inflate(R.layout.my_alertdialog_btn1, null);
        AlertDialog mAlert = new AlertDialog.Builder(this).create();
        // Not cancelable, so the only way out is the go button, which opens LoginActivity and
        // finishes this screen.
        mAlert.setCancelable(false);
        mAlert.show();
        // Set after show(), so the custom view replaces the default content that show() installs.
        mAlert.getWindow().setContentView(this.dialogView);
        TextView goView = (TextView) this.dialogView.findViewById(R.id.tv_alert_go);
        ((TextView) this.dialogView.findViewById(R.id.tv_alert_info)).setText("重设密码成功");
        goView.setOnClickListener(new ForgetSuccessClickListener(this, mAlert));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget);
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and @OnClick handlers; it must run before the timer is
        // built, because the timer takes getCodeButton.
        ViewUtils.inject(this);
        this.httpHelper = ApiClient.getInstance(this);
        this.countDownTimer = new SmsCountDownTimer(60000L, 1000L, this, this.getCodeButton);
        initViews();
    }
}
