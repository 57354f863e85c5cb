/*
 * Login screen: it restores saved credentials when remember is on, and validates the input. It
 * saves or clears the remembered values, then posts user name, password and push client id to the
 * sign-in endpoint with LoginResponseCallback as handler. Links lead to password reset and
 * registration. The back key needs a second press while exitPending is set to leave the app; a
 * ResetLoginFlagTask is posted one second after the first press.
 */
package com.belvonex.wisdompark.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import app.util.MessageUtil;
import app.util.PreferenceUtils;
import app.util.ProgressDialogHelper;
import app.util.ToastUtils;

/**
 * 登录
 */
public class LoginActivity extends Activity {
    private ApiClient httpHelper;
    private HttpUtils httpUtils;
    @ViewInject(R.id.et_password)
    private EditText passwordEdit;
    @ViewInject(R.id.cb_isRememberPwd)
    private CheckBox rememberCheckBox;
    @ViewInject(R.id.et_username)
    private EditText userNameEdit;
    private String userName;
    private String password;
    /**
     * Read from PushManager once in onCreate and sent with every login attempt.
     */
    private String clientId;
    /**
     * True after the first back press; the next back press while it is still true exits the app.
     */
    boolean exitPending = false;

    private void restoreSavedLogin() {
        // Defaults to false, so on first launch the fields stay empty.
        boolean isRemember = PreferenceUtils.getBoolean(this,"isRememberPwd", false);
        if (isRemember) {
            this.userNameEdit.setText(PreferenceUtils.getString(this,"userName", ""));
            this.passwordEdit.setText(PreferenceUtils.getString(this,"passWord", ""));
            this.rememberCheckBox.setChecked(isRemember);
        }
    }

    private void doLogin() {
        this.userName = this.userNameEdit.getText().toString().trim();
        this.password = this.passwordEdit.getText().toString().trim();
        // Checked after trimming, so a user name of only spaces counts as empty.
        if (this.userName.isEmpty() || this.password.isEmpty()) {
            ToastUtils.showToast(this, "用户名或密码不能为空");
            return;
        }
        ProgressDialogHelper.showDialogWithMessage("登录中", this);
        // Preferences are written before the request is sent, so the remembered values reflect
        // what was submitted even if the login then fails.
        if (rememberCheckBox.isChecked()) {
            PreferenceUtils.putString(this,"userName", userName);
            PreferenceUtils.putString(this,"passWord", password);
            PreferenceUtils.putBoolean(this,"isRememberPwd", true);
        } else {
            PreferenceUtils.putString(this,"userName", "");
            PreferenceUtils.putString(this,"passWord", "");
            PreferenceUtils.putBoolean(this,"isRememberPwd", false);
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("userName", this.userName);
        params.addBodyParameter("password", this.password);
        params.addBodyParameter("clientId", this.clientId);
        MessageUtil.logInfo("info/signIn:", "clientId=" + this.clientId);
        this.httpHelper.postRequestOptionalLogin(false, "/signIn", params, new LoginResponseCallback(this));
    }

    @OnClick({R.id.tv_forget_pwd})
    public void forgetPwd(View v) {
        startActivity(new Intent(this, ForgetActivity.class));
    }

    @OnClick({R.id.tv_login})
    public void login(View v) {
        doLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ViewUtils.inject(this);
        this.httpHelper = ApiClient.getInstance(this);
        this.httpUtils = this.httpHelper.getHttpUtils();
        this.clientId = PushManager.getInstance().getClientid(this);
        restoreSavedLogin();
    }

    // 1 秒内连按两次返回键回到桌面并退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // e.g. the first press shows the hint and sets the flag; a second press while the flag
            // is still set goes home and ends the process.
            if (!this.exitPending) {
                MessageUtil.showMessage(this, "再按一次退出程序");
                new Handler().postDelayed(new ResetLoginFlagTask(this), 1000L);
                this.exitPending = true;
            } else {
                // Brings the launcher forward before the process is killed, so the user lands on
                // the home screen.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                System.exit(0);
            }
            // Back is always consumed here, so the default handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_regist})
    public void regist(View v) {
        startActivity(new Intent(this, RegistActivity.class));
    }
}
