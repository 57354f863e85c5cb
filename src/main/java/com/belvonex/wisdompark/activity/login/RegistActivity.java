/*
 * Registration screen: the user enters a phone number as user name, a password and an SMS code.
 * getRegNum requests the code with SendCodeCallback as handler. initViews gives registButton a
 * RegisterSubmitListener and gives the agreement text and checkbox their own listeners.
 * submitRegister validates the form and posts it with RegisterCallback handling the reply.
 */
package com.belvonex.wisdompark.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import app.util.ToastUtils;
import util.StringUtils;

/**
 * 注册
 */
public class RegistActivity extends BaseActivity {
    @ViewInject(R.id.cb_agree)
    private CheckBox agreeCheckBox;
    @ViewInject(R.id.regist_btn_regist)
    Button registButton;
    @ViewInject(R.id.regist_tv_agreement)
    private TextView agreementText;
    @ViewInject(R.id.regist_et_regNum)
    private EditText codeEdit;
    @ViewInject(R.id.regist_tv_getRegNum)
    private Button getCodeButton;
    @ViewInject(R.id.regist_et_regName)
    private EditText nameEdit;
    @ViewInject(R.id.regist_et_regPassword)
    private EditText passwordEdit;
    /**
     * Package-private field, like countDownTimer, so the helper classes in this package can reach
     * it.
     */
    String phone;
    private View dialogView;
    private ApiClient httpHelper;
    /**
     * Tied to getCodeButton and built in onCreate after injection.
     */
    SmsCountDownTimer countDownTimer;

    private void initViews() {
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "注册", "", null);
        agreementText.setOnClickListener(new OpenUserAgreementListener(this));
        agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        registButton.setOnClickListener(new RegisterSubmitListener(this));
    }

    final void submitRegister() {
        String name = nameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // Checks run in a fixed order: empty fields, phone-number user name, password length, then
        // code; only the first failure is shown. e.g. name "abc" with password "12" gets only the
        // phone-number toast.
        if (name.isEmpty() || password.isEmpty()) {
            ToastUtils.showToast(this, "用户名或密码不能为空");
        } else if (MessageUtil.isPhoneNumber(name)) {
            // Only the length is checked: 6 through 18 characters pass, e.g. length 5 fails, 18
            // passes and 19 fails.
            if (password.length() < 6) {
                ToastUtils.showToast(this, "为了您的账户安全\n请输入不小于六位纯数字的密码");
            } else if (password.length() > 18) {
                ToastUtils.showToast(this, "您输入的密码过长,请重新设置");
            } else if (code.isEmpty()) {
                ToastUtils.showToast(this, "请填写验证码");
            } else {
                RequestParams params = new RequestParams();
                params.addBodyParameter("userName", name);
                params.addBodyParameter("password", password);
                params.addBodyParameter("authenticationCode", code);
                // The password is replaced by *** in this log line.
                MessageUtil.logInfo("....", name + ",***," + code);
                this.httpHelper.postRequestOptionalLogin(false, "/registered", params, new RegisterCallback(this));
            }
        } else {
            ToastUtils.showToast(this, "注册时必须是手机号");
        }
    }

    public void showRegisterSuccessDialog() {
        this.dialogView = LayoutInflater.from(this).inflate(R.layout.my_alertdialog_btn1, null);
        AlertDialog mAlert = new AlertDialog.Builder(this).create();
        // Not cancelable, so leaving needs the go button's GoToLoginListener.
        mAlert.setCancelable(false);
        mAlert.show();
        // Set after show(), so the custom view replaces the default content that show() installs.
        mAlert.getWindow().setContentView(this.dialogView);
        TextView goLogin = (TextView) this.dialogView.findViewById(R.id.tv_alert_go);
        goLogin.setOnClickListener(new GoToLoginListener(this, mAlert));
    }

    @OnClick({R.id.regist_tv_getRegNum})
    public void getRegNum(View v) {
        // The raw, untrimmed text is sent; the same field serves as both user name and phone
        // number.
        String phoneNumber = nameEdit.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            MessageUtil.showWarning(this, "手机号不能为空!");
            return;
        }
        ProgressDialogHelper.showDialogWithMessage("", this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("phoneNumber", phoneNumber);
        this.httpHelper.postRequestOptionalLogin(false, "/gainAuthenticationCode", params, new SendCodeCallback(this));
    }

    @OnClick({R.id.regist_linear_hasAccount})
    public void goLogin(View v) {
        startActivity(new Intent(this, LoginActivity.class));
        // Finished so that back navigation from the login screen does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Must run before the timer and initViews, which both use injected views.
        ViewUtils.inject(this);
        this.httpHelper = ApiClient.getInstance(this);
        this.countDownTimer = new SmsCountDownTimer(60000L, 1000L, this, this.getCodeButton);
        initViews();
    }
}
