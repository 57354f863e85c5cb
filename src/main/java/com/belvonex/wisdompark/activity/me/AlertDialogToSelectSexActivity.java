/*
 * Dialog-styled activity for changing the user's sex. onCreate reads the "current_sex" extra and
 * shows only the matching option's check icon. It then gives each of the three option rows its own
 * click listener. submitSex, visible to the rest of the package, posts the chosen value to
 * /modifyBasicData with the other cached profile fields and passes the reply to SexUpdateCallback.
 */
package com.belvonex.wisdompark.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.ProgressDialogHelper;

public class AlertDialogToSelectSexActivity extends Activity {

	@ViewInject(R.id.ll_sex_men)
	private LinearLayout menLayout;
	@ViewInject(R.id.ll_sex_women)
	private LinearLayout womenLayout;
	@ViewInject(R.id.ll_sex_secret)
	private LinearLayout secretLayout;
	@ViewInject(R.id.iv_sex_men)
	private ImageView menIcon;
	@ViewInject(R.id.iv_sex_women)
	private ImageView womenIcon;
	@ViewInject(R.id.iv_sex_secret)
	private ImageView secretIcon;

	/**
	 * Shows a progress dialog, then sends the new sex together with every other cached profile
	 * field, so the request holds the full profile with only sex changed.
	 */
	final void submitSex(String sex) {
		ProgressDialogHelper.showDialogWithMessage("", this);//显示提示弹框
		// Expects a cached AccountUser to exist; its fields are read with no null check.
		AccountUser accountUser = ParkApplication.getInstance().getAccountUser();
		RequestParams params = new RequestParams();
		params.addBodyParameter("sex", sex);
		params.addBodyParameter("id", accountUser.getId());
		params.addBodyParameter("name", accountUser.getName());
		params.addBodyParameter("urlImage", accountUser.getUrlImage());
		params.addBodyParameter("phoneNumber", accountUser.getPhoneNumber());
		params.addBodyParameter("birthday", accountUser.getBirthday());
		params.addBodyParameter("isPayPassword", accountUser.getIsPayPassword());
		params.addBodyParameter("clientId", accountUser.getClientId());
		params.addBodyParameter("deviceToken", accountUser.getDeviceToken());
		// The sent value is handed to SexUpdateCallback along with the activity, so the reply
		// handler knows which sex was submitted.
		ApiClient.getInstance(this).postRequest("/modifyBasicData", params, new SexUpdateCallback(this, sex));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_alertdialog_select_sex);
		ViewUtils.inject(this);
		String currentSex = getIntent().getStringExtra("current_sex");
		// Constant-first equals keeps a missing extra (null) from throwing; for null or any other
		// value no branch runs and the icons keep their layout visibility.
		if("男".equals(currentSex)){
			menIcon.setVisibility(View.VISIBLE);
			womenIcon.setVisibility(View.INVISIBLE);
			secretIcon.setVisibility(View.INVISIBLE);
		}else if("女".equals(currentSex)){
			womenIcon.setVisibility(View.VISIBLE);
			menIcon.setVisibility(View.INVISIBLE);
			secretIcon.setVisibility(View.INVISIBLE);
		}else if("保密".equals(currentSex)){
			womenIcon.setVisibility(View.INVISIBLE);
			menIcon.setVisibility(View.INVISIBLE);
			secretIcon.setVisibility(View.VISIBLE);
		}		
		// Listeners are attached whichever branch ran above, including when none did.
		secretLayout.setOnClickListener(new SecretSexClickListener(this));
		womenLayout.setOnClickListener(new FemaleSexClickListener(this));		
		menLayout.setOnClickListener(new MaleSexClickListener(this));
	}	
}
