/*
 * Shows a payment summary for one of six business kinds chosen by the "payView" extra, then, when
 * the pay button is pressed, posts the order fields to "/payPingppApp/payPingpp". It reads the
 * "charge" string from the JSON reply and hands it to this app's wxapi.WXPayEntryActivity under
 * the Ping++ charge extra key. That screen's pay_result is turned into an int "result" (1 success,
 * 0 fail, 2 cancel or other) and returned to the caller with result code 1000 before the page
 * closes. Callers open the page through startChargePay or startSubjectPay. The top bar and the
 * back key both return result 2.
 */
package com.belvonex.wisdompark.activity.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ProgressDialogHelper;
import app.util.MessageUtil;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pingplusplus.android.PingppLog;

import org.json.JSONObject;

import util.LogUtil;
import util.StringUtils;

/**
 * @dec 选择支付方式界面
 * 
 */
public class PayPingppActivity extends BaseActivity {
	/** 标题 **/
	@ViewInject(R.id.payPing_tv_title)
	private TextView tvTitle;
	/** 订单信息 **/
	@ViewInject(R.id.payPing_tv_orderInfo)
	private TextView tvOrderInfo;
	/** 支付金额 **/
	@ViewInject(R.id.payPing_tv_money)
	private TextView tvMoney;
	@ViewInject(R.id.payPing_bt_pay)
	private Button btnPay;
	
	private ApiClient httpHelper;
	/**
	 * Arrives as a String extra and is parsed here; it is turned back into a String when the
	 * charge is requested.
	 */
	int payType;
	/**
	 * title and orderInfo are set by initData for the chosen payView and are later posted as the
	 * charge subject and body.
	 */
	String title,orderInfo,orderId;
	double price;
	/**
	 * Business kind "1" to "6", kept as a String because it is posted unchanged and compared with
	 * "4" in requestCharge.
	 */
	String payView;
	private Intent intent;
	private String subject;
	/**手机号**/
	private String osPhoneNo;
	/**充值类型**/
	private String rechargeType;

	/**
	 * Reads the launch extras and fills the three text views. The payType extra must hold a
	 * numeric string, or parseInt throws. A payView outside 1 to 6 leaves title and orderInfo null
	 * and the views untouched.
	 */
	private void initData(){
		bindTopBarWithTitles((LinearLayout)findViewById(R.id.ll_view_title),"支付","",null);
		// Clicking the top bar leaves as a cancel, with result 2 under result code 1000, the same
		// as the back key.
		topBar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("result", 2);
				setResult(1000, intent);
				finish();
			}
		});
		intent = getIntent();
		payView = intent.getStringExtra("payView");
		payType = Integer.parseInt(intent.getStringExtra("payType"));
		orderId = intent.getStringExtra("orderId");
		subject = intent.getStringExtra("subject");
		// A missing price shows and posts as 0.
		price = intent.getDoubleExtra("price", 0);
		if (!StringUtils.isEmpty(payView)) {
			switch (Integer.parseInt(payView)) {
			case 1:// 园趣账户充值
				title = "园趣账户充值";
				orderInfo = "充值账户 - " + orderId;
				tvTitle.setText(title);
				tvOrderInfo.setText(orderInfo);
				tvMoney.setText(StringUtils.formatMoney(price)+ "元");
				break;
				
			case 2:// 车禁缴费
				title = "车禁缴费";
				orderInfo = "充值车牌" + "-" + orderId;
				tvTitle.setText(title);
				tvOrderInfo.setText(orderInfo);
				tvMoney.setText(StringUtils.formatMoney(price) + "元");
				break;
			case 3://快递缴费
				title = "快递支付";
				orderInfo = "快递单号" + "-" + orderId;
				tvTitle.setText(title);
				tvOrderInfo.setText(orderInfo);
				tvMoney.setText(StringUtils.formatMoney(price) + "元");
				break;
			// Only this case keeps rechargeType and osPhoneNo, which requestCharge posts when
			// payView is "4".
			case 4://园趣卡充值
				title = "园趣卡充值";
				orderInfo = "充值卡号 - " + orderId;
				rechargeType =intent.getStringExtra("rechargeType");
				osPhoneNo=intent.getStringExtra("osPhoneNo");
				tvTitle.setText(title);
				tvOrderInfo.setText(orderInfo);
				tvMoney.setText(StringUtils.formatMoney(price) + "元");
				break;
			case 5://送水支付
				title = "送水支付";
				// Cases 5 and 6 show the caller's subject instead of text built from orderId.
				orderInfo = subject;
				tvTitle.setText(title);
				tvOrderInfo.setText(orderInfo);
				tvMoney.setText(StringUtils.formatMoney(price)+ "元");
				break;
			case 6:// 网络开通
				title = "网络开通";
				orderInfo = subject;
				tvTitle.setText(title);
				tvOrderInfo.setText(orderInfo);
				tvMoney.setText(StringUtils.formatMoney(price)+ "元");
				break;
			}

		}
	}
	/**
	 * @param activity
	 * @param payView 
	 * @param payType
	 * @param orderId 订单Id
	 * @param price
	 * @param rechargeType  类型  1-用户自充，2-好友充
	 * @param osPhoneNo   好友手机号
	 */
	public static void startChargePay(Activity activity,String payView,String payType,String orderId,Double price,String rechargeType,String osPhoneNo){
		// Used for top-ups that carry rechargeType and osPhoneNo. The caller gets the outcome in
		// its onActivityResult with request code 1002, result code 1000 and an int extra "result".
		Intent intent=new Intent(activity,PayPingppActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("payView", payView);
		intent.putExtra("payType", payType);
		intent.putExtra("orderId", orderId);
		intent.putExtra("price", price);
		intent.putExtra("rechargeType", rechargeType);
		intent.putExtra("osPhoneNo", osPhoneNo);
		LogUtil.debug(PayPingppActivity.class, "请求PING++支付---payView="+payView+"---payType="+payType+"---orderNo="+orderId+"---payMoney="+price);
		activity.startActivityForResult(intent,1002);
	}
	/**
	 * @param activity
	 * @param payView
	 * @param payType
	 * @param orderId   订单ID
	 * @param subject 标题(快递单号，送水单号，充值卡号，充值账户，网络开通编号)  
	 * @param price
	 */
	public static void startSubjectPay(Activity activity,String payView,String payType,String orderId,String subject,Double price){
		// Same launch as startChargePay, but it passes subject, which cases 5 and 6 display, and
		// no recharge fields.
		Intent intent=new Intent(activity,PayPingppActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("payView", payView);
		intent.putExtra("payType", payType);
		intent.putExtra("subject", subject);
		intent.putExtra("orderId", orderId);
		intent.putExtra("price", price);
		LogUtil.debug(PayPingppActivity.class, "请求PING++支付---payView="+payView+"---payType="+payType+"---orderNo="+orderId+"---subject="+subject+"---payMoney="+price);
		activity.startActivityForResult(intent,1002);
	}
	
	/**
	 * Shows a progress dialog, then posts the charge fields, sending merchantId as "extra". On
	 * success the server's charge string opens the payment screen with request code 1, and
	 * onActivityResult handles its answer.
	 */
	private void requestCharge(Double price,String payType,String merchantId,String subject,String body,String payView,String orderId){
		ProgressDialogHelper.showDialogWithMessage("",this);
		RequestParams params=new RequestParams();
		params.addBodyParameter("price", String.valueOf(price));
		params.addBodyParameter("payType", payType);
		params.addBodyParameter("extra", merchantId);
		params.addBodyParameter("subject", subject);//标题
		params.addBodyParameter("body", body);
		params.addBodyParameter("payView", payView);//标识这次支付的业务类型
		params.addBodyParameter("orderId", orderId);
		
		// For payView "4", rechargeType "1" sends only the type, "2" also sends osPhoneNo, and any
		// other value sends neither.
		if (payView.equals("4")) {
			if (!StringUtils.isEmpty(rechargeType) && rechargeType.equals("1")) {
				params.addBodyParameter("rechargeType", rechargeType);
			}else if(!StringUtils.isEmpty(rechargeType) && rechargeType.equals("2")){
				params.addBodyParameter("rechargeType", rechargeType);
				params.addBodyParameter("osPhoneNo",osPhoneNo);
				LogUtil.debug(PayPingppActivity.class, "好友手机号 osPhoneNo="+osPhoneNo);
			}
		}
		LogUtil.debug(PayPingppActivity.class, "/params: payType="+payType+" ;payView="+payView+" ;extra="+merchantId+" ;orderId="+orderId);
		httpHelper.postRequest("/payPingppApp/payPingpp", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				ProgressDialogHelper.dismissDialog();
				MessageUtil.showMessage(PayPingppActivity.this, msg);
				LogUtil.debug(PayPingppActivity.this, msg);
				Intent intent=new Intent();
				intent.putExtra("result", 0);
				setResult(1000, intent);
				finish();
			}
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String charge ="";
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result);
					// Needs a "charge" field. If parsing fails it ends as a failed request: a
					// message, result 0 and the page closed.
					charge = jsonObject.getString("charge");
					Intent intent = new Intent();
					String packageName = getPackageName();
					// The payment screen is addressed by class name inside this app's own package.
					// For example, package p gives p.wxapi.WXPayEntryActivity.
					ComponentName componentName = new ComponentName(
							packageName, packageName + ".wxapi.WXPayEntryActivity");
					intent.setComponent(componentName);
					intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
					startActivityForResult(intent, 1);
				} catch (Exception e) {
					e.printStackTrace();
					onFailure(null, "支付信息获取失败");
				}
				// Runs after both branches. On the failure path onFailure has already dismissed
				// the dialog once.
				ProgressDialogHelper.dismissDialog();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 支付页面返回处理
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				String result = data.getExtras().getString("pay_result");
				String errorMsg = data.getExtras().getString("error_msg");
				String extraMsg = data.getExtras().getString("extra_msg");
				String objects = data.getExtras().getString("object");
				
				LogUtil.debug(PayPingppActivity.class, "result:" + result+"-----"+errorMsg+"-----"+extraMsg);
				Intent intent=new Intent();
				// Maps pay_result to the caller's code: "success" gives 1, "fail" gives 0, and
				// "cancel" or any other text, e.g. "invalid", gives 2.
				if (result.equals("success")) {
					intent.putExtra("result", 1);
				}else if(result.equals("fail")){
					intent.putExtra("result", 0);
				}else if(result.equals("cancel")){
					intent.putExtra("result", 2);
				}else {
					intent.putExtra("result", 2);
				}
				setResult(1000, intent);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_pingpp);
		ViewUtils.inject(this);
		
		// Must come after inject, since initData writes to the injected text views.
		initData();
		httpHelper=ApiClient.getInstance(this);
		// 开启是用于在开发阶段打印一些辅助信息，建议在您的应用正式发布时将其关闭
		PingppLog.DEBUG = false;
		btnPay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends the fields initData stored, with "001" fixed as merchantId. payType goes
				// back to its string form, e.g. 3 becomes "3".
				requestCharge(price, String.valueOf(payType), "001",title,orderInfo,payView,orderId);
				
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back acts like the top bar: it returns result 2, closes the page and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("result", 2);
			setResult(1000, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
