/*
 * Shows the online wallet: the available balance, and three pages of wallet trade records for all,
 * income and expense. onCreate injects the views, creates the lists, then runs initHeader for the
 * tabs and listeners and initPages for the entries, titles and adapter. Each onResume reloads the
 * balance text into moneyView through AccountInfoLoader. Tapping the money area goes to a refresh
 * listener, and loadBalance's /findAccountMoney reply goes to AccountOnlineBalanceCallback. The
 * pager adapter pairs pageTitles with pageEntries by index.
 */
package com.belvonex.wisdompark.activity.account;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.base.BillingRecordPager;
import com.belvonex.wisdompark.utils.app.AccountInfoLoader;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class AccountOnlineActivity extends BaseActivity {

	@ViewInject(R.id.pruse_headview1)
	private TextView headTab1;
	@ViewInject(R.id.pruse_headview2)
	private TextView headTab2;
	@ViewInject(R.id.pruse_headview3)
	private TextView headTab3;
	private List<TextView> headTabs;

	@ViewInject(R.id.linePruse_rl_moneyLayout)
	private LinearLayout moneyLayout;
	@ViewInject(R.id.linePruse_money)
	TextView moneyView;
	@ViewInject(R.id.linePruse_rechange)
	private Button rechargeButton;

	@ViewInject(R.id.linePruse_vp)
	private ViewPager viewPager;
	private OnlinePagerAdapter pagerAdapter;
	private List<BillingRecordPager> pageEntries;
	private List<String> pageTitles;

	private ApiClient networkClient;

	/**
	 * Called once from onCreate: adds the three entries and titles and attaches the adapter.
	 */
	private void initPages() {
		// Unlike the card pages there is no card number; the last argument follows the title order
		// 全部, 收入, 支出.
		pageEntries.add(new BillingRecordPager(this, "gainWalletTradeRecord", "2", "0"));
		pageEntries.add(new BillingRecordPager(this, "gainWalletTradeRecord", "2", "1"));
		pageEntries.add(new BillingRecordPager(this, "gainWalletTradeRecord", "2", "2"));

		pageTitles.add("全部");
		pageTitles.add("收入");
		pageTitles.add("支出");
		initPagerAdapter();

		rechargeButton.setOnClickListener(new OnlineAccountRechargeClickListener(this));
	}

	/**
	 * Colours the chosen tab green and the others deep, and moves the pager only for an index in
	 * 0..2.
	 */
	void selectTab(int index) {
		for (int i = 0; i < headTabs.size(); i++) {
			TextView tab = headTabs.get(i);
			if (index == i) {
				viewPager.setCurrentItem(i);
				tab.setTextColor(getResources().getColor(R.color.default_text_green));
			} else {
				tab.setTextColor(getResources().getColor(R.color.default_text_deep));
			}
		}
	}

	private void initPagerAdapter() {
		pagerAdapter = new OnlinePagerAdapter();
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * headTabs has to be filled before bindListeners, whose selectTab(0) walks that list; this
	 * runs before initPages, so the first tab is highlighted before the adapter is attached.
	 */
	private void initHeader() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "线上账户", "", null);
		headTabs = new ArrayList<TextView>();
		headTabs.add(headTab1);
		headTabs.add(headTab2);
		headTabs.add(headTab3);
		bindListeners();
		
	}

	/**
	 * Sends no body parameters.
	 */
	final void loadBalance() {
		networkClient.postRequest("/findAccountMoney", null, new AccountOnlineBalanceCallback(this));
	}

	private void bindListeners() {
		viewPager.setOnPageChangeListener(new AccountOnlinePageChangeListener(this));
		headTab1.setOnClickListener(new AccountOnlineFirstTabClickListener(this));
		headTab2.setOnClickListener(new AccountOnlineSecondTabClickListener(this));
		headTab3.setOnClickListener(new AccountOnlineThirdTabClickListener(this));
		selectTab(0);
	}

	/**
	 * The lists are created before initHeader and initPages, which fill them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_line_pruse);
		ViewUtils.inject(this);
		networkClient = ApiClient.getInstance(this);

		pageEntries = new ArrayList<BillingRecordPager>();
		pageTitles = new ArrayList<String>();
		initHeader();
		initPages();

		moneyLayout.setOnClickListener(new AccountOnlineRefreshClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen comes back, so the balance shown is reloaded with the prefix
		// "可用余额:￥" and the suffix "元".
		AccountInfoLoader.getInstance(this).loadAccountMoneyFormatted(moneyView, "可用余额:￥", "元");
	}
	
	// =========================== pagers =================================
	private class OnlinePagerAdapter extends PagerAdapter {
		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			// Removes the entry's root view from the pager itself.
			View view = pageEntries.get(position).rootView;
			viewPager.removeView(view);
		}

		@Override
		public int getCount() {
			// The count comes from the three titles.
			return pageTitles.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Returns the view itself as the page key, matching the identity test in
			// isViewFromObject.
			View view = pageEntries.get(position).rootView;
			viewPager.addView(view);
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}
	}
}
