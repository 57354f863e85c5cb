/*
 * Runs the online wallet top-up page. onCreate fetches the account money and binds the title bar
 * and the submit listener. The listener and callback objects each receive this activity, so they
 * can call into its package-private steps. Those steps are opening the payment-method dialog with
 * the current bank cards, account id and balance, posting /rechargeWalletOnline, scheduling a
 * delayed task carrying a pay URL, and showing a result popup chosen by a code of 0, 1 or 2. A
 * result coming back for request 1002 with result code 1000 also ends in that popup.
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import app.util.ProgressDialogHelper;
import app.util.ToastUtils;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.BankCard;
import util.StringUtils;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.CustomPaySelectDialog;
import com.belvonex.wisdompark.view.CustomPaySuccessDailog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 线上账户充值页面
 */
public class OnlineAccountRechangeActivity extends BaseActivity {
    @ViewInject(R.id.onlineAccount_rechange_edt_money)//输入充值金额
    EditText moneyEdit;
    @ViewInject(R.id.onlineAccount_rechange_bt_ok)//充值
    private Button okButton;
    private ApiClient apiClient;//网络访问客户端
    CustomPaySelectDialog paySelectDialog;//支付方式选择
    CustomPaySuccessDailog paySuccessDialog;//支付结果页面
    /**
     * recharge checks only this value before sending. If it is null or empty, no request goes out.
     */
    String onlineAccountId;//线上账户账号
    double walletMoney;//线上账户可用余额
    /**
     * This is the list object that showPaySelectDialog passes to the dialog, so the dialog gets
     * whatever the list holds when it opens.
     */
    List<BankCard> bankCards;//绑定的银行卡列表

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "账户充值", null, null);
        setListeners();
    }

    /**
     * 充值结果展示
     * resultCode：支付标志用来判断是否成功返回页面
     *
     */
    void showResultDialog(int requestCode, int resultCode) {
        // The callback receives the same resultCode that picks the look below. A code other than
        // 0, 1 or 2 sets no image, title or info text here, but the button text is still set and
        // the popup still shown.
        paySuccessDialog = new CustomPaySuccessDailog(this, new PayResultCallback(OnlineAccountRechangeActivity.this, resultCode));
        switch (resultCode) {
            case 0://充值失败
                paySuccessDialog.setTopImage(R.mipmap.icon_pay_fail);
                paySuccessDialog.setTitleText("充值失败");
                paySuccessDialog.setInfoText("换个方式也许就会成功噢");
                break;
            case 1://充值成功
                paySuccessDialog.setTopImage(R.mipmap.icon_pay_success);
                paySuccessDialog.setTitleText("充值成功");
                break;
            case 2://充值取消
                paySuccessDialog.setTopImage(R.mipmap.icon_pay_fail);
                paySuccessDialog.setTitleText("充值取消");
                paySuccessDialog.setInfoText("您可以尝试其他方式");
                break;
        }
        paySuccessDialog.setButtonText("好的");
        // The popup is anchored to okButton's window and centred with zero offset, so okButton
        // must already be injected.
        paySuccessDialog.showAtLocation(okButton, Gravity.CENTER, 0, 0);
    }

    /**
     * 延迟返回结果
     */
    void postDelayedResult(String payUrl) {
        // The task runs about 1000 ms later on the looper of the calling thread. Each call
        // schedules its own separate task.
        new Handler().postDelayed(new PostDelayedResultTask(OnlineAccountRechangeActivity.this, payUrl), 1000);
    }

    /**
     * 支付方式选择
     */
    void showPaySelectDialog(String accountNo, Double postMoney) {
        paySelectDialog = new CustomPaySelectDialog(this, R.style.Drive_license, bankCards, onlineAccountId, walletMoney,
                new PaySelectCallback(OnlineAccountRechangeActivity.this, accountNo, postMoney));
        paySelectDialog.show();
        // This flag is set after show(), on the dialog that was just created.
        paySelectDialog.setOnlinePay(false);
    }

    /**
     * 充值请求
     */
    void recharge(String bankBindId, String money) {
        // Example: with onlineAccountId empty, only the toast appears. No progress dialog is
        // shown, no request is sent, and bankBindId is never checked.
        if (StringUtils.isEmpty(this.onlineAccountId)) {
            ToastUtils.showToast(this, "绑定银行卡信息错误");
        } else {
            ProgressDialogHelper.showDialogWithMessage("", this);
            RequestParams params = new RequestParams();
            // The amount is sent as the string that was given; nothing here parses or formats it.
            params.addBodyParameter("money", money);
            params.addBodyParameter("bindId", bankBindId);
            apiClient.postRequest("/rechargeWalletOnline", params, new RechargeCallback(OnlineAccountRechangeActivity.this));
        }
    }

    /**
     * 点击监听器
     */
    private void setListeners() {
        okButton.setOnClickListener(new OnlineAccountRechargeSubmitClickListener(OnlineAccountRechangeActivity.this));
    }

    /**
     * 查询账户金额
     */
    private void loadAccountMoney() {
        ProgressDialogHelper.showDialogWithMessage("", this);
        apiClient.postRequest("/findAccountMoney", null, new LoadMoneyCallback(OnlineAccountRechangeActivity.this));
    }

    /**
     * 获取用户银行卡列表
     */
    final void loadBankList() {
        RequestParams params = new RequestParams();
        apiClient.postRequest("/gainAllBank", params, new BankListCallback(OnlineAccountRechangeActivity.this));
    }

    /**
     * 结果返回判断
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == 1000) {
            // A missing extra gives 0, which selects the failure layout in showResultDialog.
            int posId = data.getIntExtra("result", 0);//返回的支付结果标志
            showResultDialog(1, posId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_rechange_second);
        ViewUtils.inject(this);
        // apiClient must exist before loadAccountMoney runs. Injection must come before
        // initTitleBar, because setListeners uses okButton. bankCards is created before any
        // request starts.
        apiClient = ApiClient.getInstance(OnlineAccountRechangeActivity.this);
        bankCards = new ArrayList<>();
        loadAccountMoney();
        initTitleBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page directly. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
