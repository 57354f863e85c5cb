/*
 * Sets or resets the pay password. Two PassInputEditext listeners copy completed entries into
 * newPassword and confirmPassword. The code button calls requestAuthCode, and its
 * ForgetAuthCodeCallback starts countDownTimer on success. The OK button calls submitChange, which
 * posts to /findPayPassword for ForgetPayPasswordCallback. The account's isPayPassword flag, read
 * once in initView, decides both what is shown and whether an SMS code is sent. newPassword,
 * confirmPassword, serverPhone and countDownTimer are package-private so the listeners and
 * callbacks can reach them.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.PassInputEditext;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import app.util.SmsCountDownTimer;
import app.util.ToastUtils;
import util.StringUtils;

public class ForgetPayPassWordActivity extends BaseActivity
        implements View.OnClickListener
{

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_password);
        ViewUtils.inject(this);
        httpHelper = ApiClient.getInstance(this);
        // 60000 ms in steps of 1000 ms gives 60 one-second ticks. The timer is built here, but
        // only ForgetAuthCodeCallback starts it, after a code is sent.
        countDownTimer = new SmsCountDownTimer(60000L, 1000L, this, getRegNumButton);
        // initView comes after ViewUtils.inject because it writes to the injected layouts and to
        // phoneText.
        initView();
        // Listeners are attached last, once the injected views, httpHelper and countDownTimer all
        // exist.
        setListeners();
    }

    private void setListeners() {
        newPassEdit.setOnEditTextListener(new ForgetNewPassListener(this));
        confirmPassEdit.setOnEditTextListener(new ForgetConfirmPassListener(this));
        getRegNumButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void initView()
    {
        LinearLayout titleLayout = (LinearLayout)findViewById(R.id.ll_view_title);
        AccountUser accountUser = ParkApplication.getInstance().getAccountUser();
        // isPayPassword and phoneNumber are cached once here. submitChange and requestAuthCode
        // reuse them and do not re-read the account.
        isPayPassword = accountUser.getIsPayPassword();
        phoneNumber = accountUser.getPhoneNumber();
        // "0": no pay password yet, so no SMS code is asked for
        if (isPayPassword.equals("0")) {
            bindTopBarWithTitles(titleLayout, "\u8BBE\u7F6E\u652F\u4ED8\u5BC6\u7801", "", null);
            phoneLayout.setVisibility(View.GONE);
            coreLayout.setVisibility(View.GONE);
        } else {
            bindTopBarWithTitles(titleLayout, "\u4FEE\u6539\u652F\u4ED8\u5BC6\u7801", "", null);
            phoneLayout.setVisibility(View.VISIBLE);
            coreLayout.setVisibility(View.VISIBLE);
        }
        // The bound phone is only displayed here. The unformatted phoneNumber is what the requests
        // send.
        phoneText.setText(StringUtils.formatPhoneNumber(phoneNumber));
    }

    /**
     * Checks run in order: a password is present, it has exactly 6 characters, it is not
     * "123456", and the confirmation matches it. The SMS code is required only when a pay
     * password already exists.
     */
    private void submitChange()
    {
        // The code is read up front but checked only in the branch where a pay password already
        // exists.
        String code = regNumEdit.getText().toString().trim();
        if (StringUtils.isEmpty(newPassword)) {
            ToastUtils.showToast(this, "\u8BF7\u8F93\u5165\u65B0\u7684\u652F\u4ED8\u5BC6\u7801");
        } else {
            // For example, "12345" (5 characters) or "1234567" (7 characters) stops here with a
            // toast.
            if (newPassword.length() != 6) {
                ToastUtils.showToast(this, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u652F\u4ED8\u5BC6\u7801,\u957F\u5ea6\u4e3a6\u4f4d");
                return;
            }
            // Only this exact sequence is rejected. "654321" or "111111" passes this check.
            if (newPassword.equals("123456".trim())) {
                ToastUtils.showToast(this, "\u60a8\u7684\u652f\u4ed8\u5bc6\u7801\u8fc7\u4e8e\u7b80\u5355,\u8bf7\u91cd\u8bd5");
                return;
            }
            // If the confirmation never completed, confirmPassword is null, equals returns false
            // and the mismatch toast is shown.
            if (!newPassword.equals(confirmPassword)) {
                ToastUtils.showToast(this, "\u4E24\u6B21\u8F93\u5165\u7684\u652F\u4ED8\u5BC6\u7801\u4E0D\u4E00\u81F4");
                return;
            }
            // The log writes a masked placeholder instead of the password.
            MessageUtil.log("info/toChangePayPass : ", "pass=******");
            RequestParams params = new RequestParams();
            params.addBodyParameter("newPassword", newPassword);
            params.addBodyParameter("phoneNumber", phoneNumber);
            // Without a pay password the body still carries phoneCode as an empty value, so both
            // modes send the same three fields.
            if (isPayPassword.equals("0")) {
                params.addBodyParameter("phoneCode", "");
            } else {
                // This check runs after all password checks, so the code prompt appears only once
                // the password entries pass.
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "\u8BF7\u8F93\u5165\u9A8C\u8BC1\u7801");
                    return;
                }
                params.addBodyParameter("phoneCode", code);
            }
            httpHelper.postRequest("/findPayPassword", params, new ForgetPayPasswordCallback(this));
        }
    }

    private void requestAuthCode()
    {

        // A code can be requested only after a 6-character new password is entered. The null check
        // covers a field that has never completed.
        if (newPassword==null||newPassword.length() != 6) {
            ToastUtils.showToast(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u652f\u4ed8\u5bc6\u7801,\u957f\u5ea6\u4e3a6\u4f4d");
            return;
        }
        // phoneNumber comes from the cached account, not from user input.
        if (StringUtils.isEmpty(phoneNumber))
        {
            ToastUtils.showToast(this, "\u83b7\u53d6\u7ed1\u5b9a\u624b\u673a\u53f7\u7801\u51fa\u9519");
            return;
        }
        // ForgetAuthCodeCallback dismisses this dialog on both success and failure.
        ProgressDialogHelper.showDialogWithMessage("", this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("phoneNumber", phoneNumber);
        // This request goes through postRequestOptionalLogin with false, while submitChange uses
        // postRequest.
        httpHelper.postRequestOptionalLogin(false, "/gainAuthenticationCode", params, new ForgetAuthCodeCallback(this));

    }


    public void onClick(View view)
    {
        // Only the two buttons registered in setListeners send clicks here. Any other id matches
        // no case and does nothing.
        switch (view.getId())
        {

            case R.id.payForget_tv_getRegNum:
                requestAuthCode();
                break;

            case R.id.payForget_tv_ok:
                submitChange();
                break;

        }
    }

    /**
     * Back closes the screen. Other keys keep their default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning true marks the key as consumed, so the superclass does not also handle
            // back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @ViewInject(R.id.payForget_ll_phoneLayout)
    private LinearLayout phoneLayout;
    @ViewInject(R.id.payForget_tv_transaction_phone)
    private TextView phoneText;
    @ViewInject(R.id.payForget_ll_coreLayout)
    private LinearLayout coreLayout;
    @ViewInject(R.id.payForget_et_regNum)
    private EditText regNumEdit;
    @ViewInject(R.id.payForget_et_pass)
    private PassInputEditext newPassEdit;
    @ViewInject(R.id.payForget_et_checkPass)
    private PassInputEditext confirmPassEdit;
    /**
     * Created in onCreate and started by ForgetAuthCodeCallback.
     */
    SmsCountDownTimer countDownTimer;
    @ViewInject(R.id.payForget_tv_getRegNum)
    private Button getRegNumButton;
    /**
     * "0" means the account has no pay password yet. Any other value is treated as having one.
     */
    private String isPayPassword;
    private String phoneNumber;
    /**
     * Null until ForgetNewPassListener receives a completed entry.
     */
    String newPassword;
    /**
     * Null until ForgetConfirmPassListener receives a completed entry.
     */
    String confirmPassword;
    /**
     * Written by ForgetAuthCodeCallback from the code reply.
     */
    String serverPhone;
    @ViewInject(R.id.payForget_tv_ok)
    private Button okButton;
    private ApiClient httpHelper;
}
