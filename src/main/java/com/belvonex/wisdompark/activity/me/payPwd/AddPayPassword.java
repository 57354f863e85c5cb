/*
 * Lets the user create a pay password. onCreate sets the layout, calls super and injects the
 * annotated views, then sets the title bar. The OK click handler reads the trimmed input and, when
 * it is not empty, posts it as payPassword to /addPayPassword. AddPayPasswordCallback handles the
 * reply. An empty input only shows a message.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import app.util.MessageUtil;

public class AddPayPassword extends BaseActivity
{

    /**
     * ViewUtils.inject in onCreate binds this handler to the OK button through xUtils' OnClick
     * annotation.
     */
    @OnClick({ R.id.addPayPass_bt_ok })
    public void ok(View view)
    {
        // Because the input is trimmed, an entry of only spaces counts as empty and is rejected.
        String password = transactionPwdEdit.getText().toString().trim();
        if (!password.equals("") && password != null) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("payPassword", password);
            // No progress dialog is shown, and no length rule is applied to the password here.
            ApiClient.getInstance(this).postRequest("/addPayPassword", params, new AddPayPasswordCallback(this));
            return;
        } else {
            MessageUtil.showMessage(this, "\u4EA4\u6613\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
            return;
        }
    }

    private void initTitleBar()
    {
        bindTopBarWithTitles((LinearLayout)findViewById(R.id.ll_view_title), "\u65B0\u589E\u652F\u4ED8\u5BC6\u7801", "", null);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_add_pay_password);
        super.onCreate(savedInstanceState);
        // Injection runs after setContentView so the annotated views can be found.
        // transactionPwdEdit stays null until this call.
        ViewUtils.inject(this);
        initTitleBar();
    }

    @ViewInject(R.id.addPayPass_et_transaction_pwd)
    private EditText transactionPwdEdit;
}
