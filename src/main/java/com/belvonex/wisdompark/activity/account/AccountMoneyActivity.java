/*
 * Shows the total assets: online account money, IC card balance, and a ring whose progress is the
 * card balance measured against the total. onCreate posts /findAccountMoney and /gainAllBank,
 * handled by AccountMoneyBalanceCallback and AccountMoneyBankCardsCallback. The package-visible
 * money fields and bankCards are within their reach, and showMoney draws whatever values those
 * fields hold at the time of the call.
 */
package com.belvonex.wisdompark.activity.account;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.BankCard;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.ProgressRoundView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.ProgressDialogHelper;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountMoneyActivity extends BaseActivity {
	@ViewInject(R.id.accountMoney_progressRoundView)
	private ProgressRoundView progressView;

	@ViewInject(R.id.accountMoney_online)
	private TextView onlineMoneyView;
	@ViewInject(R.id.accountMoney_cardBalance)
	private TextView cardBalanceView;

	@ViewInject(R.id.accountMoney_rechange)
	private Button rechargeButton;

	private ApiClient networkClient;
	List<BankCard> bankCards;

	/**
	 * All three start at 0.00, so showMoney before any reply shows zeros and an empty ring.
	 */
	double totalMoney = 0.00;
	double onlineMoney = 0.00;
	double cardBalance = 0.00;

	private void initTitle() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "资产总额", "", null);
	}

	final void showMoney() {
		onlineMoneyView.setText(StringUtils.formatMoney(onlineMoney) + "元");
		cardBalanceView.setText(StringUtils.formatMoney(cardBalance) + "元");
		// The ring is drawn with cardBalance as the progress value and totalMoney as the whole.
		progressView.setDrawProgressValue(cardBalance, totalMoney);
	}

	/**
	 * Starts a new empty list before the request, so a list from an earlier load is not reused;
	 * the dialog is shown here and not dismissed.
	 */
	private void loadBanks() {
		bankCards = new ArrayList<BankCard>();
		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		networkClient.postRequest("/gainAllBank", params, new AccountMoneyBankCardsCallback(this));
	}

	/**
	 * Sends no body parameters.
	 */
	public void loadAccountMoney() {
		networkClient.postRequest("/findAccountMoney", null, new AccountMoneyBalanceCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_money);
		ViewUtils.inject(this);
		networkClient = ApiClient.getInstance(this);

		initTitle();
		// The two requests run independently, so their replies can arrive in either order.
		loadAccountMoney();
		loadBanks();

		rechargeButton.setOnClickListener(new AccountMoneyRechargeClickListener(this));
	}
}
