/*
 * Binds a park card to the current account. submit checks the name and both card-number fields,
 * then posts the number to /checkCardYQK with ConnectInfoCallback. bindCard posts the card number
 * and the stored real name to /bindCardYQK with ConnectResultCallback. When the account already
 * has a real name, the field shows a masked copy and is locked, while the unmasked name is kept in
 * realName for requests.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ab.lym.view.ClearEditText;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CardConnectActivity extends BaseActivity {
    @ViewInject(R.id.cardConnect_et_userName)
    private ClearEditText userNameInput;
    @ViewInject(R.id.cardConnect_et_cardNum)
    private ClearEditText cardNumInput;
    @ViewInject(R.id.cardConnect_et_checkCardNum)
    private ClearEditText checkCardNumInput;
    @ViewInject(R.id.cardConnect_bt_bundle)
    private Button bundleButton;

    private ApiClient httpHelper;
    private AccountUser accountUser;
    /**
     * The unmasked name sent to the server; it is set from the account in initView or from the
     * input in submit.
     */
    private String realName;
    private String cardNumber;
    private String checkedCardNumber;


    private void initView() {
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "园趣卡绑定", "", null);
        // accountUser must already be set, as onCreate does before calling initView.
        String currentUserRealName = accountUser.getRealName();
        if (!StringUtils.isEmpty(currentUserRealName)) {
            this.realName = accountUser.getRealName();
            userNameInput.setText(StringUtils.maskName(currentUserRealName));
            // Both focus flags are cleared so the masked name cannot be edited.
            userNameInput.setFocusable(false);
            userNameInput.setFocusableInTouchMode(false);
            userNameInput.requestFocus();
        }
        bundleButton.setOnClickListener(new ConnectSubmitClickListener(this));
    }

    /**
     * An empty card number only shows a toast; otherwise the request uses realName as set by
     * initView or submit.
     */
    void bindCard(String cardNo) {
        if (StringUtils.isEmpty(cardNo)) {
            MessageUtil.showToast(this, "查询卡号错误");
        } else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("cardNo", cardNo);
            params.addBodyParameter("realName", this.realName);
            this.httpHelper.postRequest("/bindCardYQK", params,
                    new ConnectResultCallback(this));
        }
    }

    final void submit() {
        // The typed name is used only when the account has none, so the masked text in the field
        // is never submitted.
        if (StringUtils.isEmpty(this.accountUser.getRealName())) {
            realName = userNameInput.getText().toString().trim();
        }
        this.cardNumber = cardNumInput.getText().toString().trim();
        this.checkedCardNumber = checkCardNumInput.getText().toString().trim();
        if (realName.isEmpty()) {
            MessageUtil.showToast(this, "请输入您的真实姓名");
        } else if (cardNumber.isEmpty()) {
            MessageUtil.showToast(this, "请输入卡号");
        } else if (cardNumber.length() < 8 || cardNumber.length() > 16) {
            MessageUtil.showToast(this, "请输入正确卡号");
        } else if (checkedCardNumber.isEmpty()) {
            MessageUtil.showToast(this, "请再次输入卡号");
        } else if (!checkedCardNumber.equals(cardNumber)) {
            MessageUtil.showToast(this, "两次输入卡号不相同");
        } else {
            ProgressDialogHelper.showDialog(this);
            RequestParams params = new RequestParams();
            params.addBodyParameter("cardNo", cardNumber);
            this.httpHelper.postRequest("/checkCardYQK", params,
                    new ConnectInfoCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_connect);
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        this.httpHelper = ApiClient.getInstance(this);
        this.accountUser = ParkApplication.getInstance().getAccountUser();
        initView();
    }
}
