/*
 * Changes an existing pay password using the old password, a phone number and an SMS code.
 * onCreate fills the phone field with the account's phone and attaches listeners that copy
 * completed PassInputEditext entries into oldPassword and newPassword. getRegNum posts the phone
 * from the field to /gainAuthenticationCode, and ModifyAuthCodeCallback starts countDownTimer on
 * success. ok validates every input and then posts them together to /modifyPayPassword for
 * ModifyPayPasswordCallback.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.PassInputEditext;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import app.util.SmsCountDownTimer;
import util.StringUtils;

public class ModifyPayPasswordActivity extends BaseActivity
{

    @OnClick({ R.id.pay_tv_getRegNum })
    public void getRegNum(View view)
    {
        // The phone is read from the field, not from the cached phoneNumber.
        String phone = phoneEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            MessageUtil.showNotice(this, "\u8BF7\u8F93\u5165\u7ED1\u5B9A\u624B\u673A\u53F7!");
            return;
        }
        // ModifyAuthCodeCallback dismisses this dialog on both outcomes.
        ProgressDialogHelper.showDialogWithMessage("", this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("phoneNumber", phone);
        httpHelper.postRequestOptionalLogin(false, "/gainAuthenticationCode", params, new ModifyAuthCodeCallback(this));

    }

    @OnClick({ R.id.pay_tv_ok })
    public void ok(View view)
    {
        String phone = phoneEdit.getText().toString().trim();
        String code = regNumEdit.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure: old password present, new
        // password present, both 6 characters long, phone present, phone 11 characters long, code
        // present.
        if (StringUtils.isEmpty(oldPassword)) {
            MessageUtil.showNotice(this, "\u8bf7\u8f93\u5165\u539f\u59cb\u4ea4\u6613\u5bc6\u7801\uff01");
            return;
        }
        if (StringUtils.isEmpty(newPassword)) {
            MessageUtil.showNotice(this, "\u8bf7\u8f93\u5165\u65b0\u7684\u4ea4\u6613\u5bc6\u7801\uff01");
            return;
        }
        // Example: old "123456" with new "12345" fails here even though both are present.
        if (newPassword.length() != 6 || oldPassword.length() != 6) {
            MessageUtil.showNotice(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u4ea4\u6613\u5bc6\u7801\uff01");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            MessageUtil.showNotice(this, "\u8bf7\u8f93\u5165\u7ed1\u5b9a\u624b\u673a\u53f7\uff01");
            return;
        }
        // Only the length is checked. 10 or 12 characters stop here.
        if (phone.length() != 11) {
            MessageUtil.showNotice(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7\uff01");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            MessageUtil.showNotice(this, "\u8bf7\u8f93\u5165\u8f93\u5165\u9a8c\u8bc1\u7801\uff01");
            return;
        } else {
            // All four values go in one request. The phone sent is the field value checked above.
            RequestParams params = new RequestParams();
            params.addBodyParameter("phoneNumber", phone);
            params.addBodyParameter("oldPassword", oldPassword);
            params.addBodyParameter("newPassword", newPassword);
            params.addBodyParameter("phoneCode", code);
            httpHelper.postRequest("/modifyPayPassword", params, new ModifyPayPasswordCallback(this));
            return;
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView comes before ViewUtils.inject so the annotated views can be found.
        setContentView(R.layout.activity_modify_pay_password);
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        httpHelper = ApiClient.getInstance(this);
        // Read once and used only to prefill phoneEdit.
        phoneNumber = ParkApplication.getInstance().getAccountUser().getPhoneNumber();
        // 60000 ms with 1000 ms ticks gives 60 one-second steps. Only ModifyAuthCodeCallback
        // starts the timer.
        countDownTimer = new SmsCountDownTimer(60000L, 1000L, this, getRegNumButton);
        initView();
    }

    private void initView()
    {
        bindTopBarWithTitles((LinearLayout)findViewById(R.id.ll_view_title), "\u4FEE\u6539\u4ea4\u6613\u5bc6\u7801", "", null);
        phoneEdit.setText(phoneNumber);
        // Until these listeners fire, newPassword and oldPassword stay null, and ok stops at its
        // first checks.
        newPassEdit.setOnEditTextListener(new ModifyNewPassListener(this));
        oldPassEdit.setOnEditTextListener(new ModifyOldPassListener(this));
    }

    @ViewInject(R.id.pay_et_transaction_phone)
    private EditText phoneEdit;
    @ViewInject(R.id.payModify_et_oldPass)
    private PassInputEditext oldPassEdit;
    @ViewInject(R.id.payModify_et_newPass)
    private PassInputEditext newPassEdit;
    @ViewInject(R.id.pay_et_regNum)
    private EditText regNumEdit;
    @ViewInject(R.id.pay_tv_getRegNum)
    private Button getRegNumButton;
    private ApiClient httpHelper;
    String newPassword;
    String oldPassword;
    String serverPhone;
    SmsCountDownTimer countDownTimer;
    private String phoneNumber;
}
