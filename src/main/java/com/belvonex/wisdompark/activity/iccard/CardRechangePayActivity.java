/*
 * Final step of a card top-up. It reads the card, amount, recharge type, phone and remark from the
 * Intent, shows either the own-card or the friend-card layout, and queries the account balance
 * through /findAccountMoney. Payment runs along two server paths: submitRecharge posts
 * /giveOwnRecharge using the card password and accountNo, and rechargeByBoundCard posts
 * /ybToCardNoRecharge using a bound bank card id. showSelectDialog offers bankCards and the
 * account balance as choices, and every outcome, including a result returned to onActivityResult,
 * ends in showResultDialog. accountNo, accountBalance and cardPassword are never assigned in this
 * class, so they must be set before the methods that read them run.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.BankCard;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.CustomPaySelectDialog;
import com.belvonex.wisdompark.view.CustomPaySuccessDailog;
import com.belvonex.wisdompark.view.PassCombineKeyBoardWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import app.util.ToastUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CardRechangePayActivity extends BaseActivity {
    @ViewInject(R.id.cardRechargePay_payFriendLayout)
    private LinearLayout friendPayLayout;
    @ViewInject(R.id.cardRechargePay_tv_friendPhone)
    private TextView friendPhoneView;
    @ViewInject(R.id.cardRechargePay_tv_friend_cardNumber)
    private TextView friendCardNumberView;
    @ViewInject(R.id.cardRechargePay_payOwenLayout)
    private LinearLayout ownPayLayout;
    @ViewInject(R.id.cardRechargePay_tv_card_number)
    private TextView cardNumberView;
    @ViewInject(R.id.cardRechargePay_tv_card_balance)
    private TextView cardBalanceView;
    @ViewInject(R.id.cardRechargePay_tv_recharge_money)
    private TextView rechargeMoneyView;
    @ViewInject(R.id.cardRechargePay_btn_pay)
    private Button payButton;

    private ApiClient apiClient;

    private PassCombineKeyBoardWindow passKeyboard;
    CustomPaySelectDialog paySelectDialog;
    CustomPaySuccessDailog paySuccessDialog;

    /**
     * Sent as accountNo by submitRecharge and passed to the pay-choice dialog. A null value at
     * that point is passed along unchanged.
     */
    String accountNo;//账户编号
    double accountBalance;//账户余额

    /**
     * Created empty in onCreate and given as-is to CustomPaySelectDialog, so the dialog sees
     * whatever cards the list holds when showSelectDialog runs.
     */
    List<BankCard> bankCards;
    String cardNumber;
    private String cardBalance;
    String money;
    /**
     * "1" shows the own-card layout with the card balance. "2" shows the friend layout with the
     * friend's phone and adds remarks to the request.
     */
    String rechargeType;
    /**
     * 卡片密码
     */
    String cardPassword;
    /**
     * Required by submitRecharge; an empty value stops the request with a toast.
     */
    String phone;
    private String remark;


    private void initTitle() {
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "园趣卡充值", null, null);
    }

    /**
     * resultCode selects the dialog: 0 is failure, 1 is success with loading instructions and an
     * image, and 2 is cancelled. Any other code gets a dialog with only the button text set. The
     * same resultCode is also given to PaySuccessClickListener.
     */
    void showResultDialog(int type, int resultCode) {
        paySuccessDialog = new CustomPaySuccessDailog(this, new PaySuccessClickListener(this, resultCode));
        switch (resultCode) {
            case 0:
                paySuccessDialog.setTopImage(R.mipmap.icon_pay_fail);
                paySuccessDialog.setTitleText("充值失败");
                paySuccessDialog.setInfoText("换个方式也许就会成功噢");
                break;
            case 1:
                paySuccessDialog.setTopImage(R.mipmap.icon_pay_success);
                paySuccessDialog.setTitleText("充值成功");
                paySuccessDialog.setInfoText("请按示意图在圈存机上触碰确认");
                paySuccessDialog.setInfoText2("(圈存地点:五洲食堂充值点、聚百味食堂充值点、泡泡吧)");
                paySuccessDialog.setImageBg(R.mipmap.recharge_over);
                break;
            case 2:
                paySuccessDialog.setTopImage(R.mipmap.icon_pay_fail);
                paySuccessDialog.setTitleText("充值取消");
                paySuccessDialog.setInfoText("您可以尝试其他方式");
                break;
        }
        paySuccessDialog.setButtonText("好的");
        // Anchored to payButton, so the views must already be injected.
        paySuccessDialog.showAtLocation(payButton, Gravity.CENTER, 0, 0);
    }

    /**
     * The amount and card number are captured in CardRechargeChoiceListener, so the choice made in
     * the dialog applies to this top-up.
     */
    void showSelectDialog(Double amount, String cardNumber) {
        paySelectDialog = new CustomPaySelectDialog(this, R.style.Drive_license,
                bankCards, accountNo, accountBalance, new CardRechargeChoiceListener(this, amount, cardNumber));
        paySelectDialog.show();
    }

    void postDelayedAction(String payUrl) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread such as the UI thread. DelayedResultRunnable then runs there with payUrl after
        // 1000 ms.
        new Handler().postDelayed(new DelayedResultRunnable(this, payUrl), 1000);
    }

    /**
     * 卡充值
     *
     * @param money   充值金额
     * @param bankId  支持快捷支付的银行卡id
     * @param account 卡编号
     */
    void rechargeByBoundCard(String money, String bankId, String account) {
        // An empty amount only shows a toast. No progress dialog is opened and nothing is posted.
        if (StringUtils.isEmpty(money)) {
            ToastUtils.showToast(this, "充值金额出错");
        } else {
            ProgressDialogHelper.showDialogWithMessage("", this);
            RequestParams params = new RequestParams();
            params.addBodyParameter("money", money);
            // The account argument is sent as cardNo and bankId as bindId.
            params.addBodyParameter("cardNo", account);
            params.addBodyParameter("bindId", bankId);
            apiClient.postRequest("/ybToCardNoRecharge", params, new CardRechargeResultCallBack(this));
        }
    }


    private void readIntent() {
        Intent intent = getIntent();
        cardNumber = intent.getStringExtra("cardNumber");
        cardBalance = intent.getStringExtra("cardBalance");
        money = intent.getStringExtra("money");
        rechargeType = intent.getStringExtra("rechargeType");
        phone = intent.getStringExtra("phone");
        remark = intent.getStringExtra("remark");
        // rechargeType must be a numeric string, because Integer.parseInt throws on null or
        // non-digits. Values other than 1 or 2 leave both layouts as the XML declares them.
        switch (Integer.parseInt(rechargeType)) {
            case 1:
                ownPayLayout.setVisibility(View.VISIBLE);
                friendPayLayout.setVisibility(View.GONE);
                cardNumberView.setText(StringUtils.isEmpty(cardNumber) ? "" : cardNumber);
                // The balance is parsed only when it is not empty; a value that is not numeric
                // makes parseDouble throw.
                cardBalanceView.setText(StringUtils.isEmpty(cardBalance) ? "" : StringUtils.formatMoney(Double.parseDouble(cardBalance)));
                break;
            case 2:
                ownPayLayout.setVisibility(View.GONE);
                friendPayLayout.setVisibility(View.VISIBLE);
                friendCardNumberView.setText(StringUtils.isEmpty(cardNumber) ? "" : cardNumber);
                friendPhoneView.setText(StringUtils.isEmpty(phone) ? "" : phone);
                break;
        }
        rechargeMoneyView.setText(money);
        // A missing remark becomes "", so type "2" never sends a null remarks value.
        if (StringUtils.isEmpty(remark))
            remark = "";
    }


    /**
     * 园趣卡充值接口
     */


    final void submitRecharge() {

        // Checks run in order and the first failure shows its toast and stops. For example,
        // "12345" fails on length and "123456" is rejected outright, so both get "请输入正确密码". A
        // valid password with an empty phone gets "手机号信息错误".
        if (StringUtils.isEmpty(cardPassword)) {
            ToastUtils.showToast(this, "请输入密码");
        } else if (cardPassword.length() != 6 || cardPassword.equals("123456")) {
            ToastUtils.showToast(this, "请输入正确密码");
        } else if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "手机号信息错误");
        } else {
            RequestParams params = new RequestParams();

            params.addBodyParameter("cardNumber", cardNumber);
            params.addBodyParameter("money", money);
            params.addBodyParameter("cardPassWord", cardPassword);
            params.addBodyParameter("accountNo", accountNo);
            params.addBodyParameter("phoneNo", phone);

            // Only "1" or "2" adds a rechargeType parameter, and only "2" also sends remarks.
            if (rechargeType.equals("1")) {
                params.addBodyParameter("rechargeType", "1");
            } else if (rechargeType.equals("2")) {
                params.addBodyParameter("rechargeType", "2");
                params.addBodyParameter("remarks", remark);
            }
            // The progress dialog opens only after every check has passed.
            ProgressDialogHelper.showDialogWithMessage("", this);
            // The password is written as asterisks in the log, while the other parameters appear
            // as sent.
            MessageUtil.log("info/rechargeCard", "Params/ cardNumber=" + cardNumber +
                    ";money=" + money + ";cardPassWord= ******" + ";phoneNo= " + phone + ";accountNo= "
                    + accountNo + " ;rechargeType=" + rechargeType);
            apiClient.postRequest("/giveOwnRecharge", params, new GiveOwnRechargeCallBack(this));
        }
    }

    final void showPasswordKeyboard() {
        passKeyboard = new PassCombineKeyBoardWindow(this, new PasswordInputListener(this));
        passKeyboard.showAtLocation(payButton, Gravity.BOTTOM, 0, 0);
    }

    private void queryAccountMoney() {
        ProgressDialogHelper.showDialogWithMessage("", this);
        // Posted with no parameters.
        apiClient.postRequest("/findAccountMoney", null, new AccountBalanceCallBack(this));
    }

    /**
     * 加载已绑定的银行卡
     */
    final void loadBankCards() {
        // Sent with an empty parameter set and without a progress dialog. The response goes to
        // BankCardListCallBack.
        RequestParams params = new RequestParams();
        apiClient.postRequest("/gainAllBank", params, new BankCardListCallBack(this));
    }


    /**
     * 接收支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 answered with result 1000 is handled. A missing "result" extra
        // defaults to 0, which shows the failure dialog.
        if (requestCode == 1002 && resultCode == 1000) {
            int result = data.getIntExtra("result", 0);
            showResultDialog(1, result);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge_pay);
        ViewUtils.inject(this);
        apiClient = ApiClient.getInstance(this);

        // Created before anything can open the pay-choice dialog, so that dialog never receives
        // null.
        bankCards = new ArrayList<BankCard>();
        initTitle();
        // Must run after ViewUtils.inject because it writes into the injected views.
        readIntent();
        queryAccountMoney();
        payButton.setOnClickListener(new RechargePayClickListener(this));
    }

}
