/*
 * Shows a recharge amount and bank card number received through the starting Intent, and sends a
 * confirmation request when the next button is tapped. onCreate gathers the request inputs before
 * the screen is drawn: the token from getAuthToken and the signed-in user's phone number as
 * userId. The click handler posts those two values through the HttpUtils instance obtained from
 * ApiClient, to an absolute URL built from AppConstants.serverUrl. OnlineCheckCallback handles the
 * reply.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.belvonex.wisdompark.utils.app.AppConstants;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class OnlineCheckCardActivity extends BaseActivity {

	@ViewInject(R.id.onlineCheck_tv_money)
	private TextView moneyText;
	@ViewInject(R.id.onlineCheck_tv_bankNo)
	private TextView bankNoText;
	private String money;
	private String cardNo;
	private String token;
	private String userId;
	private ApiClient helper;
	private HttpUtils httpUtils;
	private Gson gson;
	private ParkApplication application;
	private AccountUser accountUser;

	private void showCheckInfo() {
		LinearLayout headlayout = (LinearLayout) findViewById(R.id.ll_view_title);
		bindTopBarWithTitles(headlayout, "确认充值信息", "", OnlineCheckCardActivity.class);

		moneyText.setText(money + "元");
		bankNoText.setText(cardNo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_check);
		ViewUtils.inject(this);
		helper = ApiClient.getInstance(this);
		// Reuses ApiClient's HttpUtils so this screen can call send with a full URL instead of
		// postRequest with a path.
		httpUtils = helper.getHttpUtils();
		gson = new Gson();
		application = new ParkApplication();
		token = application.getAuthToken(this);
		accountUser = ParkApplication.getInstance().getAccountUser();
		userId = accountUser.phoneNumber;

		Intent intent = getIntent();
		// The "money" and "card" extras must be put by the starting activity. showCheckInfo adds
		// the currency suffix to money, so "50" displays as "50元".
		money = intent.getStringExtra("money");
		cardNo = intent.getStringExtra("card");
		showCheckInfo();

	}

	/**
	 * Bound by ViewUtils.inject through the annotation, with no explicit listener setup. Only
	 * token and userId are sent; the displayed money and card number are not part of this request.
	 */
	@OnClick(R.id.onlineCheck_bt_next)
	public void sure(View v) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("userId", userId);
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConstants.serverUrl + "/CNParkAppService/gainExpressTrend",
				params, new OnlineCheckCallback(this));

	}
}
