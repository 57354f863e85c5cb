/*
 * Shows the life bill for one month: a count and a money total for each of six categories, with
 * arrows to move to the previous or next month. Months are kept as "yyyy-MM" strings; setMonth
 * stores the chosen month, works out its neighbours, updates the title and the colour of the next
 * arrow, and then calls loadBill. loadBill posts the month in "yyyyMM" form as both the start and
 * the end of the query to /liveBill. LifeBillCallback handles the reply, and showBill fills the
 * views. The next arrow only moves forward while compareMonth(currentMonth, target) is not
 * positive.
 */
package com.belvonex.wisdompark.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.LifeBill;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.DateFormatter;

/**
 * Handles clicks on both month arrows.
 */
public class AccountLifeActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.lifeList_main_not)
	TextView noBillView;
	@ViewInject(R.id.lifeList_main_infoLayout)
	LinearLayout infoLayout;

	// 切换月份的相关控件
	@ViewInject(R.id.lifeList_main_last)
	private TextView lastMonthView;
	@ViewInject(R.id.lifeList_main_now)
	private TextView currentMonthView;
	@ViewInject(R.id.lifeList_main_next)
	private TextView nextMonthView;

	// 各分项账单数据展示
	@ViewInject(R.id.lifeList_main_reChange_num)
	private TextView rechargeCountView;
	@ViewInject(R.id.lifeList_main_reChange_value)
	private TextView rechargeValueView;
	@ViewInject(R.id.lifeList_main_onlineCost_num)
	private TextView onlineCostCountView;
	@ViewInject(R.id.lifeList_main_onlineCost_value)
	private TextView onlineCostValueView;
	@ViewInject(R.id.lifeList_main_IC_num)
	private TextView icCountView;
	@ViewInject(R.id.lifeList_main_IC_value)
	private TextView icValueView;
	@ViewInject(R.id.lifeList_main_comsume_num)
	private TextView consumeCountView;
	@ViewInject(R.id.lifeList_main_comsume_value)
	private TextView consumeValueView;
	@ViewInject(R.id.lifeList_main_super_num)
	private TextView superCountView;
	@ViewInject(R.id.lifeList_main_super_value)
	private TextView superValueView;
	@ViewInject(R.id.lifeList_main_vending_num)
	private TextView vendingCountView;
	@ViewInject(R.id.lifeList_main_vending_value)
	private TextView vendingValueView;

	private ApiClient networkClient;

	/**
	 * The month on screen, as "yyyy-MM"; previousMonth and nextMonth are always derived from it by
	 * setMonth.
	 */
	private String selectedMonth;
	/**
	 * Set once in initView to the month at creation time; it bounds forward navigation.
	 */
	private String currentMonth;
	private String previousMonth;
	private String nextMonth;

	/**
	 * Turns "YYYY-MM" into "YYYY年MM月"; a string without '-' throws ArrayIndexOutOfBoundsException.
	 */
	private String formatMonthTitle(String month) {
		String[] values = month.split("-");
		return values[0] + "年" + values[1] + "月";
	}

	/**
	 * Loads the first bill right away, because setMonth is called with reset true.
	 */
	private void initView() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "生活账单", "", null);
		currentMonth = DateFormatter.currentDate("yyyy-MM");
		setMonth(currentMonth, true);
		lastMonthView.setOnClickListener(this);
		nextMonthView.setOnClickListener(this);
	}

	/**
	 * Appends each value as returned with 笔 or 元 and applies no number formatting.
	 */
	void showBill(LifeBill bill) {
		rechargeCountView.setText(bill.getAccRechargeSumCount() + " 笔");
		rechargeValueView.setText(bill.getAccRechargeSumMoney() + " 元");
		onlineCostCountView.setText(bill.getAccConsumeSumCount() + " 笔");
		onlineCostValueView.setText(bill.getAccConsumeSumMoney() + " 元");
		icCountView.setText(bill.getAccCredSumCount() + " 笔");
		icValueView.setText(bill.getAccCredSumMoney() + " 元");
		consumeCountView.setText(bill.getCtConsumeSumCount() + " 笔");
		consumeValueView.setText(bill.getCtConsumeSumMoney() + " 元");
		superCountView.setText(bill.getSmConsumeSumCount() + " 笔");
		superValueView.setText(bill.getSmConsumeSumMoney() + " 元");
		vendingCountView.setText(bill.getVendingSumCount() + " 笔");
		vendingValueView.setText(bill.getVendingSumMoney() + " 元");
	}

	/**
	 * With reset false, only the month, its neighbours and the title change; every caller in this
	 * class passes true, so every call also loads a bill.
	 */
	private void setMonth(String month, boolean reset) {
		selectedMonth = month;
		previousMonth = DateFormatter.shiftDate(selectedMonth, "yyyy-MM", 2, -1);
		nextMonth = DateFormatter.shiftDate(selectedMonth, "yyyy-MM", 2, 1);
		currentMonthView.setText(formatMonthTitle(selectedMonth));
		if (reset) {
			// Next arrow is grey when compareMonth(currentMonth, nextMonth) is positive and green
			// otherwise.
			if (MessageUtil.compareMonth(currentMonth, nextMonth) > 0) {
				nextMonthView.setTextColor(getResources().getColor(R.color.default_text_gray));
			} else {
				nextMonthView.setTextColor(getResources().getColor(R.color.default_text_green));
			}
			loadBill();
		}
	}

	/**
	 * "YYYY-MM" becomes "YYYYMM", the form that /liveBill is sent.
	 */
	private String toQueryMonth(String yearMonth) {
		String[] values = yearMonth.split("-");
		return values[0] + values[1];
	}

	/**
	 * Uses the same month as start and end, so the reply covers exactly one month.
	 */
	private void loadBill() {
		final String queryMonth = toQueryMonth(selectedMonth);
		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("queryStartMonth", queryMonth);
		params.addBodyParameter("queryEndMonth", queryMonth);
		MessageUtil.logMessage("info/liveBill:", "usedate=" + queryMonth);
		networkClient.postRequest("/liveBill", params, new LifeBillCallback(this));
	}

	@Override
	public void onClick(View clickedView) {
		switch (clickedView.getId()) {
		case R.id.lifeList_main_last:
			selectedMonth = previousMonth;
			setMonth(selectedMonth, true);
			break;
		case R.id.lifeList_main_next:
			selectedMonth = nextMonth;
			// selectedMonth already holds nextMonth here, but the title, the neighbours and the
			// bill change only when this check passes.
			if (MessageUtil.compareMonth(currentMonth, selectedMonth) <= 0) {
				setMonth(selectedMonth, true);
			}
			break;
		}
	}

	/**
	 * Views are injected before initView, which reads them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lifelist);
		ViewUtils.inject(this);
		networkClient = ApiClient.getInstance(this);

		initView();
	}
}
