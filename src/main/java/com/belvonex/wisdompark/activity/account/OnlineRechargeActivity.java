/*
 * Wallet recharge screen for users who may have no bound card. onCreate injects the views, reads
 * the pay type and amount from the Intent, requests the user's bound cards, and wires the buttons.
 * refreshBankCardView switches between the no-card layout and the first card in bankCards, and it
 * opens a card picker. Payment is sent by rechargeWallet or rechargeByYbCard, each with its own
 * response callback. scheduleDelayedTask runs follow-up work with a pay URL one second later.
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BankCardAdapter;
import app.util.ProgressDialogHelper;
import app.util.ToastUtils;
import util.LogUtil;
import util.StringUtils;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BankLogos;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.BankCard;
import com.belvonex.wisdompark.bean.BankLogo;
import com.belvonex.wisdompark.bean.PayResultInfo;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomDailogPopupWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Many fields and methods are package-private rather than private. The helper listeners and
 * callbacks constructed with this activity sit in the same package and can reach them.
 */
public class OnlineRechargeActivity extends BaseActivity {

    @ViewInject(R.id.onlineChange_tv_money)
    private TextView moneyText;
    @ViewInject(R.id.onlineChange_ll_noBankCard_Layout)
    LinearLayout noBankCardLayout;
    @ViewInject(R.id.onlineChange_edt_bankNo)
    EditText bankNoInput;
    @ViewInject(R.id.onlineChange_bt_next)
    private Button nextButton;
    @ViewInject(R.id.onlineChange_ll_supportBank)
    private LinearLayout supportBankLayout;

    @ViewInject(R.id.onlineChange_ll_selectBankCard_Layout)
    LinearLayout selectBankCardLayout;
    @ViewInject(R.id.onlineReChange_iv_bankLog)
    private ImageView bankLogoView;
    @ViewInject(R.id.onlineReChange_tv_bankName)
    private TextView bankNameView;
    @ViewInject(R.id.onlineReChange_tv_bankNo)
    private TextView bankNoView;
    @ViewInject(R.id.onlineReChange_tv_bankType)
    private TextView bankTypeView;
    @ViewInject(R.id.onlineReChange_bt_selectOther)
    private ImageButton selectOtherButton;
    @ViewInject(R.id.onlineReChange_bt_ok)
    private Button okButton;

    /**
     * All bound cards for the user. The list is created empty in onCreate before the card request
     * is sent, so it is non-null from then on.
     */
    List<BankCard> bankCards;
    /**
     * Card currently shown. refreshBankCardView sets it to the first card, and
     * showSelectedBankCard copies its bindId into bindId.
     */
    BankCard selectedBankCard;

    /*
     * 上一个页面传入的支付类型，为 4 时同时传入卡号
     */
    int payType = 1;
    /**
     * money is the amount string from the Intent, bindId follows selectedBankCard, and cardNo is
     * filled only when payType is 4.
     */
    String money, bindId, cardNo;
    /**
     * Copy of bankCards handed to the popup's BankCardAdapter. refreshBankCardView rebuilds it on
     * every call.
     */
    List<BankCard> popupBankCards;
    /**
     * Popup created and shown by showBankCardPopup, and replaced by a new one on every call.
     */
    CustomDailogPopupWindow bankCardPopup;
    private BankCardAdapter bankCardAdapter;

    /**
     * ApiClient obtained in onCreate. It must be set before any request method here runs.
     */
    private ApiClient httpHelper;
    PayResultInfo payResult;

    /**
     * Sets the title bar and reads the Intent extras: type defaults to 1, and money may be absent.
     * Example: money "50" shows formatMoney(50.0) followed by 元, and a missing money shows "0 元".
     * A non-numeric money string makes parseDouble throw NumberFormatException.
     */
    private void initTitleAndMoney() {
        LinearLayout topBar = (LinearLayout) findViewById(R.id.ll_view_title);
        bindTopBarWithTitles(topBar, "园趣宝充值", null, null);

        Intent intent = getIntent();
        payType = intent.getIntExtra("type", 1);
        money = intent.getStringExtra("money");

        moneyText.setText(StringUtils.isEmpty(money) ? "0 元" : StringUtils
                .formatMoney(Double.parseDouble(money)) + "元");

        // For every other pay type cardNo stays null.
        if (payType == 4) {
            cardNo = intent.getStringExtra("card");
        }
    }

    /**
     * Posts an online wallet recharge to /rechargeWalletOnline. Type 0 sends info as bankNum and
     * type 1 sends it as bindId. Any other type sends only money. An empty money shows a toast and
     * returns before the dialog is shown or the request is sent.
     */
    void rechargeWallet(int type, String money, String info) {
        if (StringUtils.isEmpty(money)) {
            ToastUtils.showToast(this, "请输入金额");
            return;
        }
        ProgressDialogHelper.showDialogWithMessage("", this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("money", money);
        if (type == 0) {
            params.addBodyParameter("bankNum", info);
        } else if (type == 1) {
            // 绑定卡编号/银行卡编号
            params.addBodyParameter("bindId", info);
            LogUtil.debug("info/params ", " bindId=" + info);
        }
        httpHelper.postRequest("/rechargeWalletOnline", params,
                new RechargeWalletCallback(this));
    }

    /**
     * Works like rechargeWallet but posts to /ybToCardNoRecharge and always adds cardNo. It names
     * the bank number field bankNo rather than bankNum, and YbCardRechargeCallback receives the
     * reply. The cardNo parameter shadows the field of the same name.
     */
    void rechargeByYbCard(int type, String money, String info,
                                  String cardNo) {
        if (StringUtils.isEmpty(money)) {
            ToastUtils.showToast(this, "请输入金额");
            return;
        }
        ProgressDialogHelper.showDialogWithMessage("", this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("money", money);
        params.addBodyParameter("cardNo", cardNo);
        if (type == 0) {
            params.addBodyParameter("bankNo", info);
        } else if (type == 1) {
            // 绑定卡编号/银行卡编号
            params.addBodyParameter("bindId", info);
            LogUtil.debug("info/params ", " bindId=" + info);
        }
        httpHelper.postRequest("/ybToCardNoRecharge", params,
                new YbCardRechargeCallback(this));

    }

    // 选择银行卡Popup
    void showBankCardPopup(View parent) {
        // Each call inflates a fresh layout, a new adapter over popupBankCards and a new popup, so
        // popupBankCards must be set first. Taps on the back row and on list items go to listeners
        // holding this activity.
        View view = LayoutInflater.from(this).inflate(
                R.layout.view_popupwindow_bankcard, null);
        RelativeLayout selectLayout = (RelativeLayout) view
                .findViewById(R.id.select_backLayout);
        TextView backView = (TextView) view.findViewById(R.id.select_tv_title);
        ListView bankCardListView = (ListView) view
                .findViewById(R.id.select_lv_popupWindow_bankCard);

        bankCardAdapter = new BankCardAdapter(this, popupBankCards);
        bankCardListView.setAdapter(bankCardAdapter);

        bankCardPopup = new CustomDailogPopupWindow(this, view);
        backView.setText("选择银行卡");
        selectLayout.setOnClickListener(new BankPopupBackClickListener(this));
        bankCardListView.setOnItemClickListener(new BankCardItemClickListener(
                this));
        // The popup is centred in the window. parent only supplies the window token, for example
        // selectOtherButton when called from refreshBankCardView.
        bankCardPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs DelayedTaskRunnable with the pay URL after one second, on the calling thread, through a
     * new Handler bound to that thread's looper.
     */
    void scheduleDelayedTask(String payUrl) {
        new Handler().postDelayed(new DelayedTaskRunnable(this, payUrl), 1000);
    }

    /**
     * With at least one card, hides the no-card layout, selects and shows the first card, copies
     * all cards into popupBankCards, and opens the picker anchored to selectOtherButton. With
     * none, shows the no-card layout and hides the card section. Each call selects the first card
     * again.
     */
    final void refreshBankCardView() {
        if (bankCards.size() > 0) {
            noBankCardLayout.setVisibility(View.GONE);
            selectBankCardLayout.setVisibility(View.VISIBLE);

            selectedBankCard = bankCards.get(0);
            showSelectedBankCard();
            popupBankCards = new ArrayList<BankCard>();
            popupBankCards.addAll(bankCards);
            showBankCardPopup(selectOtherButton);
        } else {
            noBankCardLayout.setVisibility(View.VISIBLE);
            selectBankCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests /gainAllBank with the logged-in user's phone number as userId, showing a progress
     * dialog first. If getAccountUser returns null, getPhoneNumber throws a NullPointerException
     * before any request is sent.
     */
    private void loadBankCards() {
        ProgressDialogHelper.showDialogWithMessage("", this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", ParkApplication.getInstance()
                .getAccountUser().getPhoneNumber());
        httpHelper.postRequestOptionalLogin(true,
                "/gainAllBank", params,
                new GainBankCardsCallback(this));
    }

    // 显示当前选择的银行卡
    final void showSelectedBankCard() {
        // Does nothing when no card is selected. Otherwise it copies the card's bindId into bindId
        // and fills the number, name, type and logo views.
        if (selectedBankCard != null) {
            bindId = selectedBankCard.getBindId();
            bankNoView.setText(selectedBankCard.getCardNo());
            bankNameView.setText(selectedBankCard.getBankName());
            // Any type other than exactly "DEBITCARD", including a different letter case, is
            // labelled as a credit card. A null type throws here.
            bankTypeView.setText(selectedBankCard.getBankCardType().equals(
                    "DEBITCARD") ? "(借记卡)" : "(信用卡)");
            // The logo is looked up by bank name. With no match the previous background stays, so
            // switching from a known bank to an unknown one keeps the old logo.
            BankLogo bankLogo = BankLogos.findBankLogo(selectedBankCard
                    .getBankName());
            if (bankLogo != null)
                bankLogoView.setBackgroundResource(bankLogo.getBankLogo());
        }
    }

    /**
     * Wires the next button and the supported-banks row, each to a listener that holds this
     * activity.
     */
    private void setNextAndSupportListeners() {
        // 点击“下一步”
        nextButton.setOnClickListener(new NextClickListener(this));
        // 点击“支持银行”
        supportBankLayout.setOnClickListener(new SupportBankClickListener(this));
    }

    /**
     * Wires the select-other-card button and the OK button, each to a listener that holds this
     * activity.
     */
    private void setSelectOtherAndOkListeners() {
        // 点击“选择其他银行卡”
        selectOtherButton.setOnClickListener(new SelectOtherBankClickListener(this));
        // 点击“确定”
        okButton.setOnClickListener(new OkClickListener(this));
    }

    /**
     * Order matters here. ViewUtils.inject must run before initTitleAndMoney writes to moneyText.
     * httpHelper and bankCards must exist before loadBankCards sends its request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_recharge);
        ViewUtils.inject(this);
        httpHelper = ApiClient.getInstance(this);
        bankCards = new ArrayList<BankCard>();
        initTitleAndMoney();
        loadBankCards();

        setNextAndSupportListeners();
        setSelectOtherAndOkListeners();
    }

    /**
     * Back finishes the activity directly and consumes the key. All other keys get the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
