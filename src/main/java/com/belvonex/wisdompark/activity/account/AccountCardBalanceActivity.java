/*
 * Shows one park card's number, balance and state, with three paged billing-record lists (all,
 * income, expense) and the card actions: report loss, lift loss and unbind. The card arrives as a
 * serializable intent extra. onCreate must create the lists before initViews, which fills the
 * titles, loads the card and its records, then wires the listeners. The management popup offers
 * rows that depend on the card status, confirmation dialogs carry an option code, and
 * showResultDialog maps that code and a result type to success or failure text.
 */
package com.belvonex.wisdompark.activity.account;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.base.BillingRecordPager;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.CustomCheckDailog;
import com.belvonex.wisdompark.view.CustomLayoutDialog;
import com.belvonex.wisdompark.view.CustomPaySuccessDailog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import util.LogUtil;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountCardBalanceActivity extends BaseActivity {
	@ViewInject(R.id.accountCardBalance_vp)
	private ViewPager viewPager;
	@ViewInject(R.id.accountCardBalance_headview1)
	private TextView headView1;
	@ViewInject(R.id.accountCardBalance_headview2)
	private TextView headView2;
	@ViewInject(R.id.accountCardBalance_headview3)
	private TextView headView3;
	@ViewInject(R.id.accountCardBalance_tv_cardNo)
	private TextView cardNoText;
	@ViewInject(R.id.accountCardBalance_tv_cardState)
	private TextView cardStateText;
	@ViewInject(R.id.accountCardBalance_tv_money)
	private TextView moneyText;
	@ViewInject(R.id.accountCardBalance_tv_gotoRecharge)
	private Button gotoRechargeButton;

	/**
	 * Card received under the "card" extra; its status picks the popup rows, and status 3 is shown
	 * as the loss state.
	 */
	ICCardConnectCardInfo cardInfo;
	String cardNumber;
	private List<String> tabTitles;
	private List<BillingRecordPager> recordPages;
	/**
	 * Kept in the same order as tabTitles and recordPages, so index i names the same tab
	 * everywhere.
	 */
	private List<TextView> headViews;
	CustomPaySuccessDailog paySuccessDialog;
	CustomCheckDailog checkDialog;
	CustomLayoutDialog layoutDialog;

	private CardPagerAdapter pagerAdapter;
	private ApiClient apiClient;

	private void initViews() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.header2_mainLayout), "园趣卡", "管理",
				null);
		// Titles must be filled before loadCardInfo builds the adapter, whose page count is
		// tabTitles.size(); headViews must also exist first because loadRecords calls selectTab.
		tabTitles.add("全部");
		tabTitles.add("收入");
		tabTitles.add("支出");

		headViews = new ArrayList<TextView>();
		headViews.add(headView1);
		headViews.add(headView2);
		headViews.add(headView3);

		loadCardInfo();
		bindListeners();
	}

	void selectTab(int id) {
		// Highlights the header at index id and moves the pager there, greying the others; an id
		// outside 0..2 greys all three and leaves the pager where it is.
		for (int i = 0; i < headViews.size(); i++) {
			TextView tv = headViews.get(i);
			if (id == i) {
				viewPager.setCurrentItem(i);
				tv.setTextColor(getResources().getColor(
						R.color.default_text_green));
			} else {
				tv.setTextColor(getResources().getColor(
						R.color.default_text_deep));
			}
		}
	}

	final void showResultDialog(int lastOption, int type) {
		paySuccessDialog = new CustomPaySuccessDailog(
				AccountCardBalanceActivity.this, new BalanceSuccessListener(
						this));
		// lastOption 1 is a loss report, where type 0 means success and any other type means
		// failure; 0 is a failed lift and 2 a successful lift. Any other value shows the dialog
		// with none of these texts set.
		switch (lastOption) {
		// 挂失结果
		case 1:
			if (type == 0) {
				paySuccessDialog.setTopImage(R.mipmap.icon_pay_success);
				paySuccessDialog.setTitleText("挂失成功");
				paySuccessDialog.setInfoText("找到卡片后请马上解除挂失哦，不然小园会在下一个工作日为您退卡退款，该卡不能再用，只能重新办卡了哦");
			} else {
				paySuccessDialog.setTopImage(R.mipmap.icon_pay_fail);
				paySuccessDialog.setTitleText("挂失失败");
			}
			break;
		// 失败
		case 0:
			paySuccessDialog.setTopImage(R.mipmap.icon_pay_fail);
			paySuccessDialog.setTitleText("解挂失败");
			paySuccessDialog.setInfoText("您已预约退卡,线上解除挂失失败");
			paySuccessDialog.setButtonText("好的");
			break;
		case 2:
			paySuccessDialog.setTopImage(R.mipmap.icon_pay_success);
			paySuccessDialog.setTitleText("解除挂失成功");
			paySuccessDialog.setInfoText("该卡已经可以继续使用");
			break;
		}
		paySuccessDialog.showAtLocation(gotoRechargeButton, Gravity.CENTER, 0,
				0);
	}

	void unbindCard(String cardno) {
		// An empty card number stops with a toast before any progress dialog appears; otherwise
		// the number is posted to /unBindCardYQK and UnbindCallback takes the reply.
		if (StringUtils.isEmpty(cardno)) {
			MessageUtil.showMessage(this, "卡号错误");
		} else {
			ProgressDialogHelper.showDialogWithMessage("", this);
			RequestParams params = new RequestParams();
			params.addBodyParameter("cardNo", cardno);
			apiClient.postRequest("/unBindCardYQK", params,
					new UnbindCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_cardbalance);

		ViewUtils.inject(this);

		apiClient = ApiClient.getInstance(this);
		// Both lists must exist before initViews, which appends to tabTitles and reads
		// recordPages.
		recordPages = new ArrayList<BillingRecordPager>();
		tabTitles = new ArrayList<String>();

		initViews();
	}

	private void loadCardInfo() {
		cardInfo = (ICCardConnectCardInfo) getIntent().getSerializableExtra(
				"card");
		LogUtil.debug("info/selectCardInfo", " --=" + cardInfo.toString());
		cardNumber = cardInfo.getCardNumber();
		cardNoText.setText(cardNumber);
		// The balance arrives as a string and is parsed as a double; a non-numeric value throws
		// NumberFormatException here, before the record pages are built.
		moneyText.setText(StringUtils.formatMoney(Double.parseDouble(cardInfo
				.getCardBalance()))
				+ "元");

		// 设置挂失比较界面状态
		if (cardInfo.getStatus() != null && cardInfo.getStatus() == 3) {
			// Status 3 marks a lost card: the state label changes and recharge is hidden. The null
			// check comes first because the boxed status would throw when unboxed for the
			// comparison.
			cardStateText.setText("挂失状态");
			gotoRechargeButton.setVisibility(View.GONE);
		}

		loadRecords();
	}

	final void showCheckDialog(int lastOption) {

		checkDialog = new CustomCheckDailog(AccountCardBalanceActivity.this,
				new CardLossCheckListener(this, lastOption));
		// Only codes 1 (report loss) and 2 (lift loss) set texts; CardLossCheckListener receives
		// the same code.
		if (lastOption == 1) {
			checkDialog.setTitleText("确认挂失");
			checkDialog
					.setInfoText("你确定要挂失此账户吗,挂失通过后将冻结此账户所有资金及操作!");
		} else if (lastOption == 2) {
			checkDialog.setTitleText("确认解除挂失");
			checkDialog.setInfoText("解除后卡片可以继续操作,请确认卡片已找回!");
		}

		checkDialog.showAtLocation(gotoRechargeButton, Gravity.CENTER, 0, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen; other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AccountCardBalanceActivity.this.finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}

	private void loadRecords() {
		// Rebuilds the three pagers with type arguments 0, 1 and 2 in tab order, so adapter page i
		// shows the records for tab i. With no card number, no pagers and no adapter are created.
		// The progress dialog is dismissed before the method returns.
		selectTab(0);
		ProgressDialogHelper.showDialogWithMessage("", this);
		recordPages = new ArrayList<BillingRecordPager>();
		if (cardNumber != null) {
			recordPages.add(new BillingRecordPager(this, "gainCardTradeRecord",
					cardNumber, "1", "0"));
			recordPages.add(new BillingRecordPager(this, "gainCardTradeRecord",
					cardNumber, "1", "1"));
			recordPages.add(new BillingRecordPager(this, "gainCardTradeRecord",
					cardNumber, "1", "2"));
			pagerAdapter = new CardPagerAdapter();
			viewPager.setAdapter(pagerAdapter);

		}
		ProgressDialogHelper.dismissDialog();

	}

	final void freezeCard(int lastOption) {

		// The number is read again from cardInfo, not from the cardNumber field; the option code
		// goes out as type, and FrozenCardCallback gets the same code.
		String cardnum = cardInfo.getCardNumber();
		// 判断卡号不为空
		if (StringUtils.isEmpty(cardnum)) {
			MessageUtil.showAlert(this, "卡号为空！卡片数据出错");
		} else {
			ProgressDialogHelper.showDialogWithMessage("", this);
			RequestParams params = new RequestParams();
			params.addBodyParameter("type", String.valueOf(lastOption));
			params.addBodyParameter("cardNumber", cardnum);
			LogUtil.debug("info/frozen", " params: type=" + lastOption);
			apiClient.postRequest("/frozen", params,
					new FrozenCardCallback(this, lastOption));
		}
	}

	/** 绑定各种事件监听器 */
	private void bindListeners() {
		subtitleView.setOnClickListener(new AccountCardBalanceClickListener(
				this));

		gotoRechargeButton.setOnClickListener(new CardRechargeClickListener(
				this));

		viewPager.setOnPageChangeListener(new CardPageChangeListener(this));

		// Each header click and each page swipe goes to its own listener class; selectTab(0) then
		// puts the highlight back on the first tab.
		headView1.setOnClickListener(new CardFirstTabClickListener(this));
		headView2.setOnClickListener(new CardSecondTabClickListener(this));
		headView3.setOnClickListener(new CardThirdTabClickListener(this));

		selectTab(0);
	}

	final void showModifyPopup() {
		// 设置popwindow显示位置
		View view = LayoutInflater.from(this).inflate(
				R.layout.view_popup_modify_card, null);
		layoutDialog = new CustomLayoutDialog(AccountCardBalanceActivity.this,
				R.style.MyDialogStyle, view);
		TextView midleLine1 = (TextView) view
				.findViewById(R.id.popupModify_card_midleLine01);
		TextView midleLine2 = (TextView) view
				.findViewById(R.id.popupModify_card_midleLine02);
		LinearLayout loss = (LinearLayout) view
				.findViewById(R.id.popupModify_card_loss);
		LinearLayout noLoss = (LinearLayout) view
				.findViewById(R.id.popupModify_card_noLoss);
		LinearLayout bundle = (LinearLayout) view
				.findViewById(R.id.popupModify_card_bundle);
		LinearLayout cancel = (LinearLayout) view
				.findViewById(R.id.popupModify_card_cancel);

		// 填入显示
		if (cardInfo.getStatus() != null && cardInfo.getStatus() == 4) {
			// Status 4 hides both loss rows and their dividers, leaving unbind and cancel; status
			// 0 hides lift loss, and status 3 hides report loss. A null or other status shows
			// every row.
			noLoss.setVisibility(View.GONE);
			midleLine2.setVisibility(View.GONE);
			loss.setVisibility(View.GONE);
			midleLine1.setVisibility(View.GONE);
		}
		if (cardInfo.getStatus() != null && cardInfo.getStatus() == 0) {
			noLoss.setVisibility(View.GONE);
			midleLine2.setVisibility(View.GONE);
		}
		if (cardInfo.getStatus() != null && cardInfo.getStatus() == 3) {
			loss.setVisibility(View.GONE);
			midleLine1.setVisibility(View.GONE);
		}

		loss.setOnClickListener(new ReportLossClickListener(this));
		noLoss.setOnClickListener(new LiftLossClickListener(this));
		bundle.setOnClickListener(new UnbindClickListener(this));
		cancel.setOnClickListener(new CardBalanceDismissListener(this));

		Window dialogWindow = layoutDialog.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		dialogWindow.setGravity(Gravity.BOTTOM);
		// The width is 99% of the screen width, truncated: a 1080 px screen gives 1069 px. The
		// dialog sits at the bottom gravity with a y offset of -100.
		p.width = (int) (d.getWidth() * 0.99);
		p.y = -100;
		dialogWindow.setAttributes(p);
		layoutDialog.setCanceledOnTouchOutside(true);
		layoutDialog.show();
	}

	/**
	 * 显示解绑确认框
	 */
	final void showUnbindDialog() {
		// Same layout as the loss dialogs, centred on the recharge button's window;
		// CardUnbindConfirmListener handles the confirm click.
		checkDialog = new CustomCheckDailog(AccountCardBalanceActivity.this,
				new CardUnbindConfirmListener(this));
		checkDialog.setTitleText("确认解除绑定");
		checkDialog.setInfoText("你确定要解除绑定该园趣卡吗,解绑后将无法进行线上充值和账单查询!");

		checkDialog.showAtLocation(gotoRechargeButton, Gravity.CENTER, 0, 0);

	}

	/**
	 * Pages come from recordPages while the count comes from tabTitles, so recordPages must hold
	 * at least as many entries as there are titles.
	 */
	private class CardPagerAdapter extends PagerAdapter {

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles.get(position);
		}

		/** 返回页卡中的视图总数 */
		@Override
		public int getCount() {
			return tabTitles.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page object is the root view itself, so an identity comparison is enough.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View view = recordPages.get(position).rootView;
			// Views are added to and removed from viewPager directly; it is the only pager this
			// adapter is set on, so it is the same container that is passed in.
			viewPager.removeView(view);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = recordPages.get(position).rootView;
			viewPager.addView(view);

			return view;
		}

	}

}
