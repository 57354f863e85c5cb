/*
 * Month-card payment screen: the user picks a duration, then pays through a password keyboard
 * window. selectMonth maps an index to a month count, with 0–4 for the five preset buttons, 5
 * reading the free-entry field and any other index setting zero. Before highlighting, it resets
 * every preset to the unselected style. The pay button opens PassCombineKeyBoardWindow with
 * MonthCardPayInputListener. showPaySuccess shows a success dialog over the pay button and posts
 * MonthCardPayFinishTask to run 2000 ms later.
 */
package com.belvonex.wisdompark.activity.car;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.CustomPaySuccessDailog;
import com.belvonex.wisdompark.view.PassCombineKeyBoardWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MonthCardPayActivity extends BaseActivity implements View.OnClickListener {
	
	@ViewInject(R.id.cardPay_rb_month_1)
	private Button rb_month_1;

	@ViewInject(R.id.cardPay_rb_month_2)
	private Button rb_month_2;

	@ViewInject(R.id.cardPay_rb_month_3)
	private Button rb_month_3;

	@ViewInject(R.id.cardPay_rb_month_6)
	private Button rb_month_6;

	@ViewInject(R.id.cardPay_rb_month_12)
	private Button rb_month_12;

	@ViewInject(R.id.cardPay_et_month_self)
	private EditText et_month_self;

	// 开通时长
	@ViewInject(R.id.cardPay_tv_month_num)
	private TextView tv_month_num;

	@ViewInject(R.id.cardPay_bt_pay)
	private Button bt_pay;


	private PassCombineKeyBoardWindow combinedKeyboardWindow;
	CustomPaySuccessDailog successDailog;
	private ApiClient helper;
	
	// 默认资费：开通1个月
	private int monthNum = 1;
	
	
	private void setupTitle() {
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.ll_view_title);
		this.bindTopBarWithTitles(layout, "月卡缴费", null, null);
	}
	
	/**
	 * Mapping: 0→1, 1→2, 2→3, 3→6 and 4→12, each highlighting its button. Index 5 parses the
	 * trimmed free-entry text, so " 4 " gives 4 and the label "4个月"; text that is not a plain int,
	 * such as empty, makes parseInt throw NumberFormatException. Any other index sets 0 and the
	 * label "0个月". For 5 and other indexes every preset stays unhighlighted after the reset.
	 */
	void selectMonth(int index) {
		
		// 恢复默认样式
		rb_month_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_green));
		rb_month_1.setTextColor(getResources().getColor(R.color.default_text_green));
		
		rb_month_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_green));
		rb_month_2.setTextColor(getResources().getColor(R.color.default_text_green));
		
		rb_month_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_green));
		rb_month_3.setTextColor(getResources().getColor(R.color.default_text_green));
		
		rb_month_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_green));
		rb_month_6.setTextColor(getResources().getColor(R.color.default_text_green));
		
		rb_month_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_green));
		rb_month_12.setTextColor(getResources().getColor(R.color.default_text_green));

		switch (index) {
		case 0:
			rb_month_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_round_green));
			rb_month_1.setTextColor(getResources().getColor(R.color.white));
			monthNum = 1;
			break;
		case 1:
			rb_month_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_round_green));
			rb_month_2.setTextColor(getResources().getColor(R.color.white));
			monthNum = 2;
			break;
		case 2:
			rb_month_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_round_green));
			rb_month_3.setTextColor(getResources().getColor(R.color.white));
			monthNum = 3;
			break;
		case 3:
			rb_month_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_round_green));
			rb_month_6.setTextColor(getResources().getColor(R.color.white));
			monthNum = 6;
			break;
		case 4:
			rb_month_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_round_green));
			rb_month_12.setTextColor(getResources().getColor(R.color.white));
			monthNum = 12;
			break;
		case 5:
			monthNum = Integer.parseInt(et_month_self.getText().toString().trim());
			tv_month_num.setText(monthNum+"个月");
			break;
		default:
			monthNum = 0;
			tv_month_num.setText(monthNum+"个月");
			break;

		}

	}

	private void bindListeners() {
		
		rb_month_1.setOnClickListener(this);
		rb_month_2.setOnClickListener(this);
		rb_month_3.setOnClickListener(this);
		rb_month_6.setOnClickListener(this);
		rb_month_12.setOnClickListener(this);
		// 输入其它月份
		et_month_self.addTextChangedListener(new MonthCardPayTextWatcher(this));
		// 监听点击立即支付
		bt_pay.setOnClickListener(this);
	}
	
	
	
	private void showKeyboard() {
		// Each pay click builds a new keyboard window, replacing the one referenced in
		// combinedKeyboardWindow. It opens at the bottom of the window that holds bt_pay.
		combinedKeyboardWindow = new PassCombineKeyBoardWindow(this, new MonthCardPayInputListener(this));
		combinedKeyboardWindow.showAtLocation(bt_pay, Gravity.BOTTOM, 0, 0);
	}

	
	final void showPaySuccess(){
		// MonthCardPaySuccessListener is built with this activity, and the dialog is centred on
		// the window holding bt_pay.
		successDailog = new CustomPaySuccessDailog(this,new MonthCardPaySuccessListener(this));
		successDailog.setTitleText("缴费成功");
		successDailog.showAtLocation(bt_pay, Gravity.CENTER, 0, 0);
		//延迟2000ms执行结束任务
		finishAfterDelay();
	}
	
	/**
	 * 延迟2000ms执行结束任务
	 */
	private void finishAfterDelay() {
		// new Handler() binds to the calling thread's Looper, so the finish task runs on that
		// thread after 2000 ms.
		new Handler().postDelayed(new MonthCardPayFinishTask(this), 2000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cardPay_rb_month_1:
			selectMonth(0);
			// The label is written here for the presets because selectMonth only writes it for
			// index 5 and for other indexes.
			tv_month_num.setText("1个月");
			break;
		case R.id.cardPay_rb_month_2:
			selectMonth(1);
			tv_month_num.setText("2个月");
			break;
		case R.id.cardPay_rb_month_3:
			selectMonth(2);
			tv_month_num.setText("3个月");
			break;
		case R.id.cardPay_rb_month_6:
			selectMonth(3);
			tv_month_num.setText("6个月");
			break;
		case R.id.cardPay_rb_month_12:
			selectMonth(4);
			tv_month_num.setText("12个月");
			break;
		case R.id.cardPay_bt_pay:
			showKeyboard();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_month_card_pay);
		ViewUtils.inject(this);
		helper = ApiClient.getInstance(this);
		setupTitle();
		bindListeners();
	}
}
