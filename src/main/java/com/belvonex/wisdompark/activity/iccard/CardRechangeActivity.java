/*
 * Shows the number and formatted balance of the card passed in the "card" Intent extra and hands
 * clicks on the next button to CardRechargeClickListener. onCreate injects the views before
 * initCard, because initCard writes into them.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import util.StringUtils;

/**
 * 园趣卡充值页
 */
public class CardRechangeActivity extends BaseActivity {

    @ViewInject(R.id.cardRecharge_tv_card_number)
    private TextView cardNumberView;
    @ViewInject(R.id.cardRecharge_tv_card_balance)
    private TextView balanceView;
    @ViewInject(R.id.cardRecharge_et_recharge_money)
    EditText rechargeMoneyInput;
    @ViewInject(R.id.cardRecharge_btn_next)
    private Button nextButton;

    private ApiClient apiClient;
    private ICCardConnectCardInfo cardInfo;
    String cardNumber;
    String cardBalance;
    double balanceAmount;
    String phoneNumber;
    private double amount = 0d;

    private void initTitle() {
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "园趣卡充值", null, null);
    }

    private void initCard() {
        Intent intent = getIntent();
        // The "card" extra must be present. If it is missing, this returns null and the next line
        // throws.
        cardInfo = (ICCardConnectCardInfo) intent.getSerializableExtra("card");
        cardNumber = cardInfo.getCardNumber();
        // The balance must parse as a double; text that is not numeric makes Double.parseDouble
        // throw NumberFormatException.
        cardBalance = StringUtils.formatMoney(Double.parseDouble(cardInfo.getCardBalance()));
        cardNumberView.setText(cardNumber);
        balanceView.setText(cardBalance + "元");
        nextButton.setOnClickListener(new CardRechargeClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge);
        ViewUtils.inject(this);
        apiClient = ApiClient.getInstance(this);
        // Read once at creation. Later changes to the account are not picked up on this screen.
        phoneNumber = ParkApplication.getInstance().getAccountUser().getPhoneNumber();
        initTitle();
        initCard();
    }


}
