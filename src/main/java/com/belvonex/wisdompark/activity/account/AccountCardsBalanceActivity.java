/*
 * Shows one IC card of the logged-in user, with its number, its balance and three pages of its
 * trade records. onCreate injects the views, creates the lists and fixes the three page titles.
 * Each onResume asks the server for the user's cards, binds the listeners and resets the first
 * tab; the reply goes to AccountCardsCallback. The non-private methods and fields are what the
 * callback and listener objects built with `this` can reach. selectedCard feeds
 * selectedCardNumber, which loadTradeRecords needs before any page can be built, and the adapter
 * pairs pageTitles with pageEntries by index.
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
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.bean.SpinnerData;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.ProgressDialogHelper;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountCardsBalanceActivity extends BaseActivity {

	@ViewInject(R.id.balance_headview1)
	private TextView headTab1;
	@ViewInject(R.id.balance_headview2)
	private TextView headTab2;
	@ViewInject(R.id.balance_headview3)
	private TextView headTab3;
	/**
	 * Filled in tab order 0..2, so a tab's list index is also its pager page index.
	 */
	private List<TextView> headTabs;

	@ViewInject(R.id.accountBalance_vp)
	private ViewPager viewPager;
	@ViewInject(R.id.accountBalance_tv_cardNo)
	TextView cardNoView;
	@ViewInject(R.id.accountBalance_tv_money)
	TextView balanceView;
	@ViewInject(R.id.accountBalance_bt_toRecharge)
	Button rechargeButton;
	private CardsPagerAdapter pagerAdapter;
	private ApiClient networkClient;

	/**
	 * Rebuilt on every loadTradeRecords call; the adapter looks entries up by pager position.
	 */
	private List<BillingRecordPager> pageEntries;
	/**
	 * Stays at three titles; getCount returns its size, so pageEntries needs a matching entry at
	 * each of those positions.
	 */
	private List<String> pageTitles;

	List<ICCardConnectCardInfo> cards;
	/**
	 * May stay null when no card is chosen; showSelectedCard then shows the "无卡" placeholder.
	 */
	ICCardConnectCardInfo selectedCard;
	String selectedCardNumber;
    private String selectedCardBalance;

    /**
     * One item per entry of cards, in the same order, so a spinner index is also a card index.
     */
    List<SpinnerData> cardSpinnerData;
	CustomSpinnerPopwindow cardSpinner;

	/**
	 * Runs once from onCreate, after pageTitles exists; a second call would add the three titles
	 * again, and the page count would grow to six.
	 */
	private void initHeaderAndTabs() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.header2_mainLayout), "园趣卡账单", "选择卡号", null);
		pageTitles.add("全部");
		pageTitles.add("收入");
		pageTitles.add("支出");

		headTabs = new ArrayList<TextView>();
		headTabs.add(headTab1);
		headTabs.add(headTab2);
		headTabs.add(headTab3);
	}

	/**
	 * Colours the chosen tab green and the rest deep, and moves the pager only for the matching
	 * index; an index outside 0..2 greys every tab and leaves the page as it was.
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

	/**
	 * Builds a new popup on each call and fills it from cardSpinnerData, which only
	 * buildCardSpinnerData sets, so that method has to run first.
	 */
	void showCardSpinner(View view) {
		cardSpinner = new CustomSpinnerPopwindow(this);
		cardSpinner.refreshData(cardSpinnerData);
		cardSpinner.setItemListener(new CardSpinnerListener(this));
		cardSpinner.showAsDropDown(view, 0, 0);
	}

	/**
	 * Runs on every onResume, so coming back to the screen fetches the cards again and rebinds
	 * every listener.
	 */
	private void initListeners() {
		loadCards();
		subtitleView.setOnClickListener(new CardsBalanceClickListener(this));
		bindTabListeners();
	}

	/**
	 * Shows and dismisses the progress dialog within the same synchronous call, and goes back to
	 * the first tab before the pages are replaced.
	 */
	final void loadTradeRecords() {
		selectTab(0);
		ProgressDialogHelper.showDialogWithMessage("", this);
		pageEntries = new ArrayList<BillingRecordPager>();
		// With no card number, no entries are created and the adapter already attached is left in
		// place.
		if (selectedCardNumber != null) {
			// All three pages query the same card; only the last argument differs, and its order
			// matches the titles 全部, 收入 and 支出.
			pageEntries.add(new BillingRecordPager(this, "gainCardTradeRecord", selectedCardNumber, "1", "0"));
			pageEntries.add(new BillingRecordPager(this, "gainCardTradeRecord", selectedCardNumber, "1", "1"));
			pageEntries.add(new BillingRecordPager(this, "gainCardTradeRecord", selectedCardNumber, "1", "2"));
			pagerAdapter = new CardsPagerAdapter();
			viewPager.setAdapter(pagerAdapter);
		}
		ProgressDialogHelper.dismissDialog();
	}
	
	/**
	 * Copies the number and balance from the selected card; when no card is selected,
	 * selectedCardNumber keeps whatever it held before.
	 */
	final void showSelectedCard() {
		if (selectedCard != null) {
			selectedCardNumber = selectedCard.getCardNumber();
			selectedCardBalance = selectedCard.getCardBalance();
			// Double.parseDouble throws on a null or non-numeric balance, so a card's balance has
			// to be a numeric string.
			String formattedBalance = StringUtils.formatMoney(Double.parseDouble(selectedCardBalance));
			cardNoView.setText(selectedCardNumber);
			balanceView.setText(formattedBalance + "元");
		} else {
			cardNoView.setText("无卡");
			balanceView.setText("0.00元");
		}
	}

	/**
	 * Requests only page 1 with AppConstants.listPageSize entries, keyed by the account user's
	 * phone number; this method shows the dialog but does not dismiss it.
	 */
	private void loadCards() {
		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", "1");
		params.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
		params.addBodyParameter("selectedPhone", ParkApplication.getInstance().getAccountUser().getPhoneNumber());
		networkClient.postRequest("/gainICCardsByPhone", params, new AccountCardsCallback(this));
	}

	/**
	 * For cards A (number 123) and B (number 456) this yields "A:123", marked selected, then
	 * "B:456"; an empty card list leaves an empty spinner list.
	 */
	final void buildCardSpinnerData() {
		cardSpinnerData = new ArrayList<SpinnerData>();
		if (cards.size() > 0) {
			for (int i = 0; i < cards.size(); i++) {
				SpinnerData data = new SpinnerData();
				data.setItemText(cards.get(i).cardName + ":" + cards.get(i).getCardNumber());
				if (i == 0) {
					data.setSelectState(true);
				} else {
					data.setSelectState(false);
				}
				cardSpinnerData.add(data);
			}
		}
	}

	private void bindTabListeners() {
		viewPager.setOnPageChangeListener(new AccountCardsPageChangeListener(this));
		headTab1.setOnClickListener(new FirstTabClickListener(this));
		headTab2.setOnClickListener(new SecondTabClickListener(this));
		headTab3.setOnClickListener(new ThirdTabClickListener(this));
		// Highlights the first tab once the listeners are in place.
		selectTab(0);

		rechargeButton.setOnClickListener(new RechargeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_account_balance);
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		networkClient = ApiClient.getInstance(this);
		cards = new ArrayList<ICCardConnectCardInfo>();
		pageEntries = new ArrayList<BillingRecordPager>();
		pageTitles = new ArrayList<String>();
		initHeaderAndTabs();
	}

	@Override
	protected void onResume() {
		super.onResume();
		initListeners();
	}

	// =========================== pagers =================================
	private class CardsPagerAdapter extends PagerAdapter {
		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			// Removes the entry's root view from the pager itself, the same view that
			// instantiateItem added.
			View view = pageEntries.get(position).rootView;
			viewPager.removeView(view);
		}

		@Override
		public int getCount() {
			// Tied to the titles, not to pageEntries, so the count stays at three.
			return pageTitles.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Returns the view itself as the page key, which is why isViewFromObject compares by
			// identity.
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
