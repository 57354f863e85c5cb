/*
 * Runs the card-recharge screen, which has two modes chosen by a radio group: recharge the user's
 * own card or a friend's card. onCreate loads the signed-in user's phone and creates both card
 * lists, then wires the listener classes, which read and write this activity's package-private
 * fields. The own side loads its cards at start-up through CardsByPhoneCallback. The friend side
 * queries by a typed phone number through FriendCardsCallback. Both queries hit the same endpoint
 * with page 1 and the app's page size. Each card list feeds a matching SpinnerData list, shown in
 * a CustomSpinnerPopwindow anchored under that side's card-number view.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.bean.SpinnerData;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import app.util.ProgressDialogHelper;
import app.util.ToastUtils;
import util.StringUtils;
import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ICCardRechangeActivity extends BaseActivity {

	@ViewInject(R.id.icReChange_RadioGroup)
	private RadioGroup typeRadioGroup;
	@ViewInject(R.id.icReChange_rb_forOwen)
	RadioButton ownRadioButton;
	@ViewInject(R.id.icReChange_rb_forFriend)
	RadioButton friendRadioButton;
	@ViewInject(R.id.icReChange_forOwenLayout)
	LinearLayout ownLayout;
	@ViewInject(R.id.icReChange_forFriendLayout)
	LinearLayout friendLayout;
	@ViewInject(R.id.icReChange_owen_tv_cardNum)
	TextView ownCardNumber;
	@ViewInject(R.id.icReChange_owen_edt_money)
	EditText ownMoneyInput;
	@ViewInject(R.id.icReChange_owen_bt_next)
	private Button ownNextButton;
	@ViewInject(R.id.icReChange_friend_edt_phone)
	EditText friendPhoneInput;
	@ViewInject(R.id.icReChange_friend_tv_cardNum)
	TextView friendCardNumber;
	@ViewInject(R.id.icReChange_friend_edt_money)
	EditText friendMoneyInput;
	@ViewInject(R.id.icReChange_friend_edt_say)
	EditText friendMessageInput;
	@ViewInject(R.id.icReChange_friend_bt_next)
	private Button friendNextButton;
	/**
	 * ownCards and friendCards are created in onCreate and filled by the query callbacks. The
	 * click listeners test their size before opening a popup.
	 */
	List<ICCardConnectCardInfo> ownCards;
	List<ICCardConnectCardInfo> friendCards;
	List<SpinnerData> ownSpinnerData;
	List<SpinnerData> friendSpinnerData;
	/**
	 * Holds only the most recently opened popup; each show method builds a new one.
	 */
	CustomSpinnerPopwindow spinnerPopup;
	ICCardConnectCardInfo selectedOwnCard;
	ICCardConnectCardInfo selectedFriendCard;
	String phoneNumber;
	/**
	 * The last friend phone passed to queryFriendCards. It is stored before validation, so it can
	 * hold a rejected number.
	 */
	String friendPhone;
	/**
	 * Written by RechargeNextClickListener from the parsed amount input.
	 */
	double rechargeMoney;
	double amount;
	private ApiClient helper;

	private void initTitleBar() {
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_view_title);
		bindTopBarWithTitles(titleLayout,
				"园趣卡充值", "", null);
	}

	// listType 0 fills the own-card spinner data, 1 the friend-card spinner data
	final void fillSpinnerData(int listType,List<ICCardConnectCardInfo> list){
		if(listType==0){
			ownSpinnerData=new ArrayList<SpinnerData>();	
		}else if(listType==1){
			friendSpinnerData=new ArrayList<SpinnerData>();	
		}
		for (int i = 0; i < list.size(); i++) {
			SpinnerData spinnerData = new SpinnerData();
			spinnerData
					.setItemText(list.get(i).cardName+":"+list.get(i).getCardNumber());
			if(i==0){
				spinnerData.setSelectState(true);
			}else{
				spinnerData.setSelectState(false);
			}
			if(listType==0){
				ownSpinnerData.add(spinnerData);
			}else if(listType==1){
				friendSpinnerData.add(spinnerData);
			}
			
		}
	}
	private void setupRadioGroup(){
		typeRadioGroup.setOnCheckedChangeListener(new OwnFriendCheckListener(this));
		// The listener is attached before the own button is checked, so the initial check runs the
		// same colour and visibility switch as a user tap.
		ownRadioButton.setChecked(true);		
	}
	private void setupOwnListeners(){
		// Starts the own-card request immediately, so phoneNumber must already be set when this
		// runs.
		loadOwnCards();
		ownCardNumber.setOnClickListener(new OwnCardSpinnerClickListener(this));
		ownNextButton.setOnClickListener(new RechargeNextClickListener(this));
	}
	private void setupFriendListeners(){
		friendPhoneInput.setOnEditorActionListener(new PhoneEditorActionListener(this));
		friendCardNumber.setOnClickListener(new FriendCardClickListener(this));
		friendNextButton.setOnClickListener(new RechargeSubmitClickListener(this));
	}
	/**
	 * Opens the own-card list, which depends on ownSpinnerData having been filled. Selections go
	 * to PrimaryCardSelectListener.
	 */
	final void showOwnCardSpinner(){
		spinnerPopup=new CustomSpinnerPopwindow(ICCardRechangeActivity.this);
		spinnerPopup.refreshData(ownSpinnerData);
		spinnerPopup.setItemListener(new PrimaryCardSelectListener(this));
		spinnerPopup.showAsDropDown(ownCardNumber,0,0);
	}
	final void showFriendCardSpinner(){
		spinnerPopup=new CustomSpinnerPopwindow(ICCardRechangeActivity.this);
		spinnerPopup.refreshData(friendSpinnerData);
		spinnerPopup.setItemListener(new FriendCardSelectListener(this));
		spinnerPopup.showAsDropDown(friendCardNumber,0,0);
	}
	private void loadOwnCards() {
		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", "1");
		params.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
		params.addBodyParameter("selectedPhone", phoneNumber);
		helper.postRequest("/gainICCardsByPhone", params, new CardsByPhoneCallback(this));
	}
	/**
	 * Validates the friend's number before querying. An empty value, a length other than 11
	 * characters, or the user's own number each show a toast and send no request. For example, a
	 * 10-character entry is rejected on length.
	 */
	final void queryFriendCards(){
		friendPhone=friendPhoneInput.getText().toString().trim();
		if(StringUtils.isEmpty(friendPhone)){
			ToastUtils.showToast(ICCardRechangeActivity.this, "手机号不能为空");
		}else if(friendPhone.length()!=11){
			ToastUtils.showToast(ICCardRechangeActivity.this, "请输入正确手机号");
		}else if(friendPhone.equals(phoneNumber)){
			ToastUtils.showToast(ICCardRechangeActivity.this, "请不要输入自己手机号码");
		}else{
			ProgressDialogHelper.showDialogWithMessage("", this);
			RequestParams params = new RequestParams();
			params.addBodyParameter("page", "1");
			params.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
			params.addBodyParameter("selectedPhone", friendPhone);
			helper.postRequest("/gainICCardsByPhone", params, new FriendCardsCallback(this));
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views are injected before any listener is attached, helper and
		// phoneNumber are set before setupOwnListeners sends its request, and both lists exist
		// before callbacks or listeners touch them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_ic_rechange);
		ViewUtils.inject(this);
		helper=ApiClient.getInstance(this);
		phoneNumber= ParkApplication.getInstance().getAccountUser().getPhoneNumber();
		ownCards=new ArrayList<ICCardConnectCardInfo>();
		friendCards=new ArrayList<ICCardConnectCardInfo>();
		initTitleBar();
		setupRadioGroup();
		setupOwnListeners();
		setupFriendListeners();
	}

}
