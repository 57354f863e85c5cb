/*
 * Shows a payment-method picker dialog with rows for an online account, WeChat, Alipay, up to two
 * saved bank cards and an "other card" option, and reports the tapped choice to a listener. The
 * constructor only stores the card list, the online account id, the balance and the listener.
 * onCreate then inflates and binds the views, fills the balance label and the card rows from that
 * stored data, and attaches the click handlers. getData can refresh the same fields and views from
 * two asynchronous requests. onClick maps each row's view id to one listener callback.
 * setOnlinePay and setYiBaoPay hide rows, so they need the views bound in onCreate.
 */
package com.belvonex.wisdompark.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BankLogos;
import com.belvonex.wisdompark.bean.AccountBalanceInfo;
import com.belvonex.wisdompark.bean.BankCard;
import com.belvonex.wisdompark.bean.BankLogo;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import util.LogUtil;
import util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The dialog implements the click listener itself, so all six rows share the single onClick below.
 */
public class CustomPaySelectDialog extends AlertDialog implements View.OnClickListener{
	private LinearLayout ll_payByOnline,ll_payByWeChat,ll_payByAlipay,ll_payByOther;
	LinearLayout ll_payByBank,ll_payByBank2;
	/**
	 * Each line_ view is a TextView used as a divider and is hidden together with its row.
	 */
	TextView tv_onlineBalance,tv_bankName01,tv_bankInfo,tv_bankName02,tv_bankInfo2,tv_bankOther,line_bank01,line_bank02;
	private TextView line_bank03,line_online;
	ImageView iv_bankLog01,iv_bankLog02;
	private onLayoutClickListener layoutClickListener;
	private Context mContext;
	/**
	 * Entry 0 fills the first card row and entry 1 fills the second; any further entries get no
	 * row. It must be non-null, because innitData calls size() on it.
	 */
	List<BankCard> banklist;
	/**
	 * When this is empty, a tap on the online row is ignored and the label shows a zero balance.
	 */
	String onLineAccountId;
	Double onlineBalance;
	private ApiClient apiClient;
	/**
	 * Only stores the arguments; no view exists until onCreate runs.
	 */
	public CustomPaySelectDialog(Context context, int theme,List<BankCard> banklist,String onlineAccountId,Double onlineBalance, onLayoutClickListener listener) {
		super(context, theme);
		this.mContext = context;
		this.banklist = banklist;
		this.onLineAccountId = onlineAccountId;
		this.onlineBalance = onlineBalance;
		this.layoutClickListener=listener;
		
	}
	
	/**
	 * Sends two independent POSTs whose callbacks may arrive in either order, and both write the
	 * fields and views that innitData writes. It needs apiClient and the views, so it can only run
	 * after onCreate.
	 */
	private void getData() {
		//先查询在线账户
		apiClient.postRequest("/findAccountMoney", null,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String result) {
				// On failure the balance label and account id keep their current values.
				LogUtil.error("gainAllBank/error", result);

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					@SuppressWarnings("unused")
					Double totalMoney= Double.parseDouble(json.getString("totalMoney"));
					Type listType = new TypeToken<List<AccountBalanceInfo>>(){}.getType();
					List<AccountBalanceInfo> data = GsonUtil.getGson().fromJson( json.getString("data"), listType);
					// Only the first returned account is used for the id and the balance.
					if (data.size() >0) {
						onLineAccountId = data.get(0).getAccountNo();
						onlineBalance = Double.parseDouble(data.get(0).getAccUsableBlanace());
						tv_onlineBalance.setText("(余额￥ " + StringUtils.formatMoney(onlineBalance) + ")");
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		//在查询银行账户
		banklist =new ArrayList<BankCard>();
		RequestParams params = new RequestParams();
		apiClient.postRequest("/gainAllBank", params,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String result) {
				LogUtil.error("gainAllBank/error", result);
				// A failed card request hides both card rows and their dividers and relabels the
				// remaining option as plain card payment.
				ll_payByBank.setVisibility(View.GONE);
				line_bank01.setVisibility(View.GONE);
				ll_payByBank2.setVisibility(View.GONE);
				line_bank02.setVisibility(View.GONE);
				tv_bankOther.setText("使用银行卡支付");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					// The card array is read from the key "date". If that key is missing,
					// getString throws and all card views stay as they were.
					if (!StringUtils.isEmpty(json.getString("date"))) {
						Type listType = new TypeToken<List<BankCard>>(){}.getType();
						@SuppressWarnings("unchecked")
						List<BankCard> databank = GsonUtil.getGson().fromJson(
								json.getString("date"), listType);
						if (databank.size() > 0) {
							banklist.addAll(databank);
							tv_bankOther.setText("使用其他银行卡支付");
							ll_payByBank.setVisibility(View.VISIBLE);
							line_bank01.setVisibility(View.VISIBLE);
							BankLogo logo = BankLogos.findBankLogo(banklist.get(0).getBankName());
							if (logo!=null) {
								iv_bankLog01.setBackgroundResource(logo.getBankLogo());
							}
							tv_bankName01.setText(banklist.get(0).getBankName());
							String cardType = "信用卡";
							// The first row shows debit only for the exact type "DEBITCARD" and
							// shows credit for every other value. A null type throws and is caught
							// below.
							if (banklist.get(0).getBankCardType().trim().equals("DEBITCARD")) {
								cardType="借记卡";
							}else{
								cardType="信用卡";
							}
							// The label is the type text followed by the card number in brackets,
							// e.g. type text plus "(1234)" for a card number "1234", with the
							// number shown as returned.
							tv_bankInfo.setText(cardType+"("+ banklist.get(0).getCardNo()+ ")");
			
							if (banklist.size()>=2) {
								ll_payByBank2.setVisibility(View.VISIBLE);
								line_bank02.setVisibility(View.VISIBLE);
								BankLogo logo2 = BankLogos.findBankLogo(banklist.get(1).getBankName());
								if (logo2!=null) {
									iv_bankLog02.setBackgroundResource(logo2.getBankLogo());
								}
								tv_bankName02.setText(banklist.get(1).getBankName());
								String cardType2 = "信用卡";
								// The second row uses the opposite test: it shows credit only for
								// "CREDICARD" and debit otherwise.
								if (banklist.get(1).getBankCardType().trim().equals("CREDICARD")) {
									cardType2="信用卡";
								}else{
									cardType2="借记卡";
								}
								tv_bankInfo2.setText(cardType2 +"("+ banklist.get(1).getCardNo() + ")");
			
							}else{
								ll_payByBank2.setVisibility(View.GONE);
								line_bank02.setVisibility(View.GONE);
							}

						}else{
							// With an empty list, only the first row is hidden; the second row
							// keeps whatever visibility it already had.
							ll_payByBank.setVisibility(View.GONE);
							line_bank01.setVisibility(View.GONE);
							tv_bankOther.setText("使用银行卡支付");
						}
					}else{
						ll_payByBank.setVisibility(View.GONE);
						line_bank01.setVisibility(View.GONE);
						tv_bankOther.setText("使用银行卡支付");
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Fills the views from the constructor data without any request, then attaches the listeners.
	 * Until it has run, no row reacts to taps.
	 */
	private void innitData() {
		// The balance is shown only when an account id exists. With an empty id the label reads
		// 0.00 whatever onlineBalance holds.
		if (!StringUtils.isEmpty(onLineAccountId)) {
			tv_onlineBalance.setText("(余额￥ " + StringUtils.formatMoney(onlineBalance) + ")");
		}else{
			tv_onlineBalance.setText("(余额￥ 0.00)");
		}
		if (banklist.size()>0) {
			tv_bankOther.setText("使用其他银行卡支付");
			ll_payByBank.setVisibility(View.VISIBLE);
			line_bank01.setVisibility(View.VISIBLE);
			BankLogo logo = BankLogos.findBankLogo(banklist.get(0).getBankName());
			if (logo!=null) {
				iv_bankLog01.setBackgroundResource(logo.getBankLogo());
			}
			tv_bankName01.setText(banklist.get(0).getBankName());
			String cardType = "信用卡";
			// A null card type throws here, and unlike in getData nothing catches it.
			if (banklist.get(0).getBankCardType().trim().equals("DEBITCARD")) {
				cardType="借记卡";
			}else{
				cardType="信用卡";
			}
			tv_bankInfo.setText(cardType+"("+banklist.get(0).getCardNo()+")");
			// The second row is shown only when the list holds at least two cards, e.g. a size of
			// 1 hides it and its divider.
			if (banklist.size()>=2) {
				ll_payByBank2.setVisibility(View.VISIBLE);
				line_bank02.setVisibility(View.VISIBLE);
				BankLogo logo2 = BankLogos.findBankLogo(banklist.get(1).getBankName());
				if (logo2!=null) {
					iv_bankLog02.setBackgroundResource(logo2.getBankLogo());
				}
				tv_bankName02.setText(banklist.get(1).getBankName());
				String cardType2 = "信用卡";
				if (banklist.get(1).getBankCardType().trim().equals("CREDICARD")) {
					cardType2="信用卡";
				}else{
					cardType2="借记卡";
				}
				tv_bankInfo2.setText(cardType2+"("+banklist.get(1).getCardNo()+")");
				
			}else{
				ll_payByBank2.setVisibility(View.GONE);
				line_bank02.setVisibility(View.GONE);
			}
			
		}else{
			 ll_payByBank.setVisibility(View.GONE);
			 line_bank01.setVisibility(View.GONE);
			 tv_bankOther.setText("使用银行卡支付");
		}
		// This must come after the views are bound, because every target row is used here.
		innitListener();

	}

	/**
	 * Attaches the same listener to all six rows, including rows that were just set to GONE.
	 */
	private void innitListener() {
		ll_payByOnline.setOnClickListener(this);
		ll_payByWeChat.setOnClickListener(this);
		ll_payByAlipay.setOnClickListener(this);
		ll_payByBank.setOnClickListener(this);
		ll_payByBank2.setOnClickListener(this);
		ll_payByOther.setOnClickListener(this);
	}

	private void inniLayout() {
		// The layout is inflated with no parent, so setContentView is given explicit width and
		// height params.
		View contentView = LayoutInflater.from(mContext).inflate(
				R.layout.view_dialog_payorder, null);
		setContentView(contentView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		ll_payByOnline = (LinearLayout) contentView.findViewById(R.id.payOrder_ll_payByOnline);
		ll_payByWeChat = (LinearLayout) contentView.findViewById(R.id.payOrder_ll_payByWeChat);
		ll_payByAlipay = (LinearLayout) contentView.findViewById(R.id.payOrder_ll_payByAlipay);
		ll_payByBank = (LinearLayout) contentView.findViewById(R.id.payOrder_ll_payByBank);
		ll_payByBank2 = (LinearLayout) contentView.findViewById(R.id.payOrder_ll_payByBank2);
		ll_payByOther = (LinearLayout) contentView.findViewById(R.id.payOrder_ll_payByOther);
		tv_onlineBalance = (TextView) contentView.findViewById(R.id.payOrder_tv_onlineBalance);
		line_online = (TextView) contentView.findViewById(R.id.payOrder_line_online);
		tv_bankName01 = (TextView) contentView.findViewById(R.id.payOrder_tv_bankName);
		tv_bankInfo = (TextView) contentView.findViewById(R.id.payOrder_tv_bankCard);
		line_bank01 = (TextView) contentView.findViewById(R.id.payOrder_line_bank01);
		iv_bankLog01 = (ImageView)contentView.findViewById(R.id.payOrder_im_bankLoge01);
		tv_bankName02 = (TextView) contentView.findViewById(R.id.payOrder_tv_bankName2);
		tv_bankInfo2 = (TextView) contentView.findViewById(R.id.payOrder_tv_bankCard2);
		line_bank02= (TextView) contentView.findViewById(R.id.payOrder_line_bank02);	
		iv_bankLog02 = (ImageView) contentView.findViewById(R.id.payOrder_im_bankLoge02);
		tv_bankOther = (TextView) contentView.findViewById(R.id.payOrder_tv_payByOther);
		line_bank03 = (TextView) contentView.findViewById(R.id.payOrder_line_bank03);	
		Window dialogWindow =getWindow();
		// getAttributes returns the window's own params object, so the edits below change the
		// window attributes before they are passed to onWindowAttributesChanged.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = mContext.getResources().getDisplayMetrics().widthPixels / 2; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
		onWindowAttributesChanged(lp);
		// Lets a touch outside the dialog cancel it.
		setCanceledOnTouchOutside(true);// 设置窗口外可点击取消
	}
	
	@Override
	public void onClick(View v) {
		// The listener is called without a null check, so the listener passed to the constructor
		// must be non-null. The dialog does not dismiss itself after a tap.
		switch (v.getId()) {
		case R.id.payOrder_ll_payByOnline://在线账户支付
			if (!StringUtils.isEmpty(onLineAccountId)) {
				layoutClickListener.OnlineLayoutClick(onLineAccountId, onlineBalance);
			}
			break;
		case R.id.payOrder_ll_payByWeChat://微信支付
			layoutClickListener.WeChatLayoutClick();
			break;
		case R.id.payOrder_ll_payByAlipay:
			layoutClickListener.AliPayLayoutClick();
			break;
		case R.id.payOrder_ll_payByBank://银行卡支付
			// Both card cases re-check the list size, because getData may have swapped in a new
			// list that is still empty.
			if (banklist.size()>0) {
				layoutClickListener.card1LayoutClick(banklist.get(0).getBindId());
			}
			break;
		case R.id.payOrder_ll_payByBank2://银行卡支付
			if (banklist.size()>=2) {
				layoutClickListener.card2LayoutClick(banklist.get(1).getBindId());
			}
			break;
		case R.id.payOrder_ll_payByOther:
			layoutClickListener.otherLayoutClick();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// apiClient is set first, and the layout is bound before innitData, which writes into
		// those views.
		apiClient = ApiClient.getInstance(mContext);
		inniLayout();
		innitData();
	}
	//设置是否显示在线账户支付
	public void setOnlinePay(Boolean isShow){
		if (!isShow) {
			 ll_payByOnline.setVisibility(View.GONE);
			 line_online.setVisibility(View.GONE);
		}
		
	}
	
	//设置是否显示易宝支付
	public void setYiBaoPay(Boolean isShow){
		if (!isShow) {
			 ll_payByOther.setVisibility(View.GONE);
			 line_bank03.setVisibility(View.GONE);
		}
		
	}
	/**
	 * There is one callback per row: the online row passes the account id and balance, and each
	 * card row passes that card's bind id.
	 */
	public interface onLayoutClickListener {
		void OnlineLayoutClick(String accountId,Double balance);
		void WeChatLayoutClick();
		void AliPayLayoutClick();
		void card1LayoutClick(String bindId);
		void card2LayoutClick(String bindId);
		void otherLayoutClick();
	}

}
