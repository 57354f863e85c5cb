/*
 * Screen for moving the account to a new phone number. The user requests an SMS code for the typed
 * number, then confirms with that code. The change request sends both the new number and the one
 * on the cached account. AuthCodeCallback writes the server-returned number into newPhone and
 * starts countDownTimer, so both fields are package-visible rather than private.
 * PhoneChangeCallback sends the user to LoginActivity on success.
 */
package com.belvonex.wisdompark.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import app.util.SmsCountDownTimer;
import util.StringUtils;

public class UserSetNewPhoneActivity extends BaseActivity {

    /**
     * 获取验证码
     */
    @ViewInject(R.id.newPhone_bt_core)
    private Button getCodeButton;

    @ViewInject(R.id.newPhone_edt_newPhone)
    private EditText newPhoneEdit;

    @ViewInject(R.id.newPhone_edt_core)
    private EditText codeEdit;

    private ApiClient requestHelper;

    /**
     * 发送验证短信的计时器
     */
    SmsCountDownTimer countDownTimer;

    /**
     * 新手机号
     */
    String newPhone;


    /**
     * title标题设置
     */
    private void initTitle() {
        LinearLayout titleLayout = (LinearLayout) this.findViewById(R.id.ll_view_title);
        bindTopBarWithTitles(titleLayout, "验证新手机号码", "", null);
    }

    /**
     * 修改手机号码
     */
    private void changePhone(String newPhoneNumber) {
        // The dialog opens before the request, and PhoneChangeCallback dismisses it on both
        // outcomes.
        ProgressDialogHelper.showDialogWithMessage(".", this);

        RequestParams params = new RequestParams();
        params.addBodyParameter("changeAfter", newPhoneNumber);//修改后手机号
        //修改前手机号
        params.addBodyParameter("changeBefore", ParkApplication.getInstance().getAccountUser().getPhoneNumber());
        //验证码
        params.addBodyParameter("authenticationCode", codeEdit.getText().toString());
        // The number sent as changeAfter is the raw text passed in by sure, not the newPhone field
        // that AuthCodeCallback set.
        requestHelper.postRequest("/phoneNoAlteration", params,new PhoneChangeCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_set_new_phone);
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);

        requestHelper = ApiClient.getInstance(this);

        // 60000 ms with 1000 ms ticks, bound to getCodeButton. AuthCodeCallback starts it only
        // after a successful code request.
        countDownTimer = new SmsCountDownTimer(60000, 1000, this,
                getCodeButton);
        initTitle();
    }

    @OnClick(R.id.newPhone_bt_core)
    public void getCore(View view){
        // The input is trimmed, so text made only of spaces counts as empty and sends no request.
        String newPhoneStr = newPhoneEdit.getText().toString().trim();
        if(newPhoneStr.equals("")){
            MessageUtil.showMessage(this, "请输入要绑定的手机号！");
        }else {
            ProgressDialogHelper.showDialogWithMessage("", this);
            RequestParams params = new RequestParams();
            params.addBodyParameter("phoneNumber", newPhoneStr);
            // The code is requested for the new number, not for the one on the cached account.
            requestHelper.postRequestOptionalLogin(false,"/gainAuthenticationCode", params,new AuthCodeCallback(this));
        }
    }

    @OnClick(R.id.newPhone_bt_sure)
    public void sure(View view){
        // Read without trimming, unlike in getCore, so any surrounding spaces are passed on to
        // changePhone.
        String newPhone = newPhoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        // The phone is checked before the code; if either is empty, a notice is shown and nothing
        // is sent.
        if (StringUtils.isEmpty(newPhone)) {
            MessageUtil.showMessage(this, "手机号不能为空");
        } else if (StringUtils.isEmpty(code)) {
            MessageUtil.showMessage(this, "请输入有效的验证码!");
        } else {
            changePhone(newPhone);
        }
    }
}
