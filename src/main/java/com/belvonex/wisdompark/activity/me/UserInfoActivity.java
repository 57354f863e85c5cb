/*
 * Shows the profile from the account object held by ParkApplication and sends each row to its
 * editor. loadUser fills the name, sex, birthday and masked phone once in onCreate. onResume asks
 * AccountInfoLoader to reload basic data and, once loadUser has set avatarUrl, loads the avatar
 * from the server. Name and sex edits come back through startActivityForResult with request codes
 * 2 and 3 and only update the labels here. The birthday is picked in a DatePickerDialog, and
 * updateBirthday posts the whole profile to "/modifyBasicData". The other rows open their screens
 * with plain startActivity.
 */
package com.belvonex.wisdompark.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.BitmapCache;
import app.util.FileUtils;
import app.util.ProgressDialogHelper;
import app.datepicker.DatePickerDialog;
import util.LogUtil;
import util.StringUtils;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.me.payPwd.ForgetPayPassWordActivity;
import com.belvonex.wisdompark.activity.me.payPwd.ModifyPayPasswordActivity;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.AccountInfoLoader;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CircleImageView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 用户资料：显示并修改头像、昵称、性别、生日，
 * 并进入修改登录密码、支付密码、实名认证、绑定手机等界面。
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.userInfo_ll_userimage)
	private LinearLayout userImageLayout;// 用户图片的父控件
	@ViewInject(R.id.userInfo_ll_image)
	private CircleImageView avatarView;// 头像
	@ViewInject(R.id.userInfo_tv_username)
	private TextView usernameView;// 用户名
	@ViewInject(R.id.userInfo_ll_username)
	private LinearLayout usernameLayout;// 用户名的父控制
	@ViewInject(R.id.userInfo_tv_sex)
	private TextView sexView;// 性别
	@ViewInject(R.id.userInfo_ll_sex)
	private LinearLayout sexLayout;// 更改性别的父控制
	@ViewInject(R.id.userInfo_ll_birthday)
	private LinearLayout birthdayLayout;
	@ViewInject(R.id.userInfo_tv_birthday)
	TextView birthdayView; // 生日
	@ViewInject(R.id.userInfo_ll_changePwd)
	private LinearLayout changePwdLayout;// 修改密码
	@ViewInject(R.id.userInfo_ll_forgetPayPass)
	private LinearLayout forgetPayPassLayout;// 忘记支付密码
	@ViewInject(R.id.userInfo_ll_payPass)
	private LinearLayout payPassLayout;// 修改支付密码
	@ViewInject(R.id.userInfo_ll_authenticate)
	private LinearLayout authenticateLayout;
	@ViewInject(R.id.userInfo_ll_phone)
	private LinearLayout phoneLayout;
	@ViewInject(R.id.userInfo_tv_phone)
	private TextView phoneView;

	/**
	 * A new picker is created on every tap of the birthday row, seeded with the text currently
	 * shown.
	 */
	DatePickerDialog birthdayPicker;
	/**
	 * avatarUrl only gates the avatar load in onResume; all three are filled by loadUser.
	 */
	private String avatarUrl , imagePath ,  phoneNumber;
	ApiClient appHelper; // 网络框架的引用
	/**
	 * Copied from the account's birthday field in loadUser.
	 */
	String birthday; // 生日
	private AccountUser user;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		ViewUtils.inject(this);

		appHelper = ApiClient.getInstance(this);
		initTitle();
		loadUser(); // 加载数据属性
		bindListeners(); // 绑定监听
	}

	/** title */
	private void initTitle() {
		LinearLayout bar_ll = (LinearLayout) findViewById(R.id.ll_view_title);
		String middletxt = "个人资料";
		String righttxt = "";
		bindTopBarWithTitles(bar_ll, middletxt, righttxt, null);
	}

	/** 修改生日，与当前生日相同时不提交 */
	void updateBirthday(String newBirthday) {
		// Comparing against the stored birthday skips the request when the user picks the same
		// date. newBirthday must not be null, because equals is called on it.
		if (!newBirthday.equals(ParkApplication.getInstance().getAccountUser().getBirthday())) {
			ProgressDialogHelper.showDialogWithMessage("", this);
			AccountUser accountUser = ParkApplication.getInstance().getAccountUser();
			// The modify endpoint receives every profile field, so each unchanged value is resent
			// from the account object next to the new birthday. UserNameActivity builds the same
			// set, with the new name in place of the birthday.
			RequestParams params = new RequestParams();
			params.addBodyParameter("birthday", newBirthday);
			params.addBodyParameter("id", accountUser.getId());
			params.addBodyParameter("name", accountUser.getName());
			params.addBodyParameter("urlImage", accountUser.getUrlImage());
			params.addBodyParameter("sex", accountUser.getSex());
			params.addBodyParameter("phoneNumber", accountUser.getPhoneNumber());
			params.addBodyParameter("isPayPassword", accountUser.getIsPayPassword());
			params.addBodyParameter("clientId", accountUser.getClientId());
			params.addBodyParameter("deviceToken", accountUser.getDeviceToken());
			appHelper.postRequest("/modifyBasicData", params,
					new UserInfoUpdateCallback(this));
		}
	}

	/** 获取用户信息 user  AccountUser  */
	private void loadUser() {
		user = ParkApplication.getInstance().getAccountUser();
		phoneNumber = user.getPhoneNumber();
		imagePath = FileUtils.getImagePath(phoneNumber);
		avatarUrl = user.getUrlImage();
		// An empty name shows as "无", and that placeholder is also what the nickname editor
		// receives as its starting text.
		usernameView.setText(StringUtils.isEmpty(user.getName()) ? "无" : user.getName());
		if (!StringUtils.isEmpty(user.getSex())) {
			// The sex codes map "0" to 女, "1" to 男 and "2" to 保密. Any other value, or an empty
			// one, leaves the label as the layout set it.
			if (user.getSex().equals("2")) {
				sexView.setText("保密");
			} else if (user.getSex().equals("0")) {
				sexView.setText("女");
			} else if (user.getSex().equals("1")) {
				sexView.setText("男");
			}
		}
		birthday = user.birthday;
		// An empty birthday shows as blank, and that blank is also the start value handed to
		// DatePickerDialog.
		birthdayView.setText(StringUtils.isEmpty(birthday) ? "" : birthday); // 为空处理
		LogUtil.d("info/Birthday:", "birthday=" + user.getBirthday());
		phoneView.setText(StringUtils.maskPhoneNumber(user.getPhoneNumber())); // 号码掩码显示
	}

	/** 绑定监听 */
	private void bindListeners() {
		usernameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);// 更改性别
		birthdayLayout.setOnClickListener(this);
		changePwdLayout.setOnClickListener(this);
		authenticateLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		userImageLayout.setOnClickListener(this);

		forgetPayPassLayout.setOnClickListener(this);// 忘记支付密码
		payPassLayout.setOnClickListener(this);// 修改支付密码

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) { // 判断对象的点击
		case R.id.userInfo_ll_userimage: // 更改头像
			startActivity(new Intent(this, UserHeadActivity.class));
			break;
		case R.id.userInfo_ll_username: // 修改昵称
			Intent usernameIntent = new Intent(this, UserNameActivity.class);
			// The editor gets the label text rather than the stored name, so after a returned edit
			// it starts from the new value even before the account reloads.
			usernameIntent.putExtra("name", usernameView.getText().toString());
			startActivityForResult(usernameIntent, 2);
			break;
		case R.id.userInfo_ll_sex: // 性别更改
			openSexDialog();
			break;
		case R.id.userInfo_ll_birthday: // 生日更改
			// The picker starts from the date text in birthdayView. showAtLocation centers it in
			// the window, offset 20 pixels down.
			birthdayPicker = new DatePickerDialog(this, birthdayView.getText().toString(), 2);
			birthdayPicker.setOnDateSelectListener(new BirthdaySelectListener(
					this));
			birthdayPicker.showAtLocation(v, Gravity.CENTER, 0, 20);
			break;
		case R.id.userInfo_ll_changePwd: //修改登录密码
			startActivity(new Intent(this , UserPwdChangeActivity.class));
			break;
		case R.id.userInfo_ll_forgetPayPass: // 忘记支付密码
			startActivity(new Intent(this, ForgetPayPassWordActivity.class));
			break;
		case R.id.userInfo_ll_payPass: // 修改支付密码
			startActivity(new Intent(this, ModifyPayPasswordActivity.class));
			break;
		case R.id.userInfo_ll_authenticate:
			startActivity(new Intent(this, UserAuthenticateActivity.class));
			break;
		case R.id.userInfo_ll_phone:
			startActivity(new Intent(this, UserPhoneActivity.class));
			break;
		default:
			break;
		}
	}

	/** 更改性别 */
	private void openSexDialog() {
		Intent sexIntent = new Intent(this, AlertDialogToSelectSexActivity.class);
		sexIntent.putExtra("current_sex", sexView.getText().toString());
		startActivityForResult(sexIntent, 3);
	}

	/** 加载头像 */
	private void loadAvatar() {
		// Same URL scheme as UserHeadActivity.loadAvatar. This local variable shadows the field,
		// so the field only decides whether the call happens.
		String avatarUrl = AppConstants.serverUrl + "/AppService/getpic?imagerName="
				+ ParkApplication.getInstance().getAccountUser().getUrlImage();
		BitmapUtils bitmapUtils = BitmapCache.getBitmapUtils(this);
		bitmapUtils.display(avatarView, avatarUrl);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each branch needs RESULT_OK and non-null data. The new text arrives in an extra and is
		// only shown; nothing is saved here.
		if (requestCode == 2 && resultCode == RESULT_OK  && data != null) {   //修改昵称
			String name = data.getStringExtra("username");
			usernameView.setText(name);
		} else if (requestCode == 3 && resultCode == RESULT_OK && data != null) { //修改性别
			String sex = data.getStringExtra("sex");
			sexView.setText(sex);
		} else if (requestCode == 4 && resultCode == RESULT_OK && data != null) { //修改生日
			String birthday = data.getStringExtra("birthday");
			birthdayView.setText(birthday);
		}
		// This test ignores the request code: any result of 1001 redraws the avatar from the local
		// headImagePath file.
		if(resultCode == 1001){ //修改用户头像
			LogUtil.d("info", "UserInfo_ActivityResult");
			Bitmap bitmap = FileUtils.decodeSampledBitmap(
					AppConstants.headImagePath, 200, 200);
			avatarView.setImageBitmap(bitmap);
			LogUtil.d("info", "UserInfo_ActivityResult" + bitmap);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so closing any editor reloads the account data. The
		// avatar loads only when loadUser found a non-null image URL.
		AccountInfoLoader.getInstance(this).loadBasicData(); // 刷新用户信息
		if (avatarUrl != null) {
			loadAvatar();
		}
	}
}
