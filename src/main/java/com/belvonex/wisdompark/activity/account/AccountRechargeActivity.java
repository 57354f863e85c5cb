/*
 * Recharge screen with a balance line, a "balance insufficient" link and two collapsible sections,
 * the IC card account and the friend account, each holding a fragment. initSections collapses both
 * sections and resets the static expand flags, then requests the balance and the bank cards and
 * places the fragments into the hidden containers. onClick works as an accordion: opening one
 * section closes the other. The public static balance fields are shared by every instance and can
 * be reached from outside the activity; the callbacks are handed this activity.
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.fragment.FriendAccountRechargeFragment;
import com.belvonex.wisdompark.activity.fragment.ICAccountRechargeFragment;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.BankCard;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class AccountRechargeActivity extends BaseActivity implements View.OnClickListener {
	// balance
	@ViewInject(R.id.tv_balance_account)
	public static TextView balanceAccountView;
	@ViewInject(R.id.tv_balance_insufficient)
	private TextView insufficientView;
	/**
	 * Static, so the value is shared by every instance of this activity.
	 */
	public static String balanceValue;
	public static String balanceAccountNo;

	// layout control
	private static Boolean icExpanded = false;
	private static Boolean friendExpanded = false;
	@ViewInject(R.id.ll_recharge_ic)
	private LinearLayout icLayout;
	@ViewInject(R.id.ll_recharge_friend)
	private LinearLayout friendLayout;
	@ViewInject(R.id.fl_recharge_ic_gone)
	private FrameLayout icContainer;
	@ViewInject(R.id.fl_recharge_friend_gone)
	private FrameLayout friendContainer;
	@ViewInject(R.id.iv_rechargeic_close)
	private ImageView icCloseIcon;
	@ViewInject(R.id.iv_rechargeic_open)
	private ImageView icOpenIcon;
	@ViewInject(R.id.iv_rechargefriend_close)
	private ImageView friendCloseIcon;
	@ViewInject(R.id.iv_rechargefriend_open)
	private ImageView friendOpenIcon;

	private ApiClient networkClient;
	private ICAccountRechargeFragment icFragment;
	private FriendAccountRechargeFragment friendFragment;

	/**
	 * Set to a new empty list by loadBankCards and not filled anywhere in this class.
	 */
	List<BankCard> bankCards;

	private void initViews() {
		initSections();
		bindListeners();
	}

	private void bindListeners() {
		icLayout.setOnClickListener(this);
		friendLayout.setOnClickListener(this);
		insufficientView.setOnClickListener(this);
	}

	private void initSections() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "园趣卡充值", "", null);

		// the sections start collapsed, so the shared flags must match
		icExpanded = false;
		friendExpanded = false;
		icContainer.setVisibility(View.GONE);
		friendContainer.setVisibility(View.GONE);
		icOpenIcon.setVisibility(View.GONE);
		friendOpenIcon.setVisibility(View.GONE);
		loadBalance();
		loadBankCards();
		addFragments();
	}

	/**
	 * Each fragment goes into its container while that container is GONE, so it stays hidden until
	 * its section is expanded; each one has its own committed transaction.
	 */
	private void addFragments() {
		icFragment = new ICAccountRechargeFragment();
		getFragmentManager().beginTransaction().replace(R.id.fl_recharge_ic_gone, icFragment).commit();

		friendFragment = new FriendAccountRechargeFragment();
		getFragmentManager().beginTransaction().replace(R.id.fl_recharge_friend_gone, friendFragment).commit();
	}

	private void loadBalance() {
		RequestParams params = new RequestParams();
		networkClient.postRequest("/findAccountMoney", params, new AccountRechargeBalanceCallback(this));
	}

	private void loadBankCards() {
		bankCards = new ArrayList<BankCard>();
		RequestParams params = new RequestParams();
		networkClient.postRequest("/gainAllBank", params, new AccountRechargeBankCardsCallback(this));
	}

	@Override
	public void onClick(View clickedView) {
		switch (clickedView.getId()) {
		case R.id.tv_balance_insufficient: // 余额不足去充值
			// Before the bank-card reply fills bankCards, the list is empty and the link opens
			// OnlineRechargeActivity.
			if (bankCards.size() != 0) {
				startActivity(new Intent(this, OnlineAccountRechangeActivity.class));
			} else {
				startActivity(new Intent(this, OnlineRechargeActivity.class));
			}
			break;

		case R.id.ll_recharge_ic: // 园趣卡账户
			// Starting collapsed (flag false), the container and the open icon become visible and
			// the close icon is hidden; from expanded, this reverses.
			icContainer.setVisibility(icExpanded ? View.GONE : View.VISIBLE);
			icCloseIcon.setVisibility(icExpanded ? View.VISIBLE : View.GONE);
			icOpenIcon.setVisibility(icExpanded ? View.GONE : View.VISIBLE);
			if (friendExpanded) {
				friendContainer.setVisibility(View.GONE);
				friendExpanded = !friendExpanded;
				// Reads icExpanded before it is toggled below, so with the IC section collapsed
				// the friend close icon is shown and its open icon hidden.
				friendCloseIcon.setVisibility(icExpanded ? View.GONE : View.VISIBLE);
				friendOpenIcon.setVisibility(icExpanded ? View.VISIBLE : View.GONE);
			}
			// The flag is toggled last, because every visibility choice above depends on its old
			// value.
			icExpanded = icExpanded ? false : true;
			break;

		case R.id.ll_recharge_friend:
			friendContainer.setVisibility(friendExpanded ? View.GONE : View.VISIBLE);
			friendCloseIcon.setVisibility(friendExpanded ? View.VISIBLE : View.GONE);
			friendOpenIcon.setVisibility(friendExpanded ? View.GONE : View.VISIBLE);
			if (icExpanded) {
				icContainer.setVisibility(View.GONE);
				icExpanded = !icExpanded;
				// Uses friendExpanded before the toggle below, mirroring the IC branch.
				icCloseIcon.setVisibility(friendExpanded ? View.GONE : View.VISIBLE);
				icOpenIcon.setVisibility(friendExpanded ? View.VISIBLE : View.GONE);
			}
			friendExpanded = friendExpanded ? false : true;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_recharge);
		ViewUtils.inject(this);
		networkClient = ApiClient.getInstance(this);
		// Views are injected and the client is created before initViews, which uses both.
		initViews();
	}
}
