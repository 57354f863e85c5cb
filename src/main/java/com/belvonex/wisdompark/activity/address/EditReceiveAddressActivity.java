/*
 * Edits one receiving address. `onCreate` injects the views, fills them from intent extras and
 * attaches listener objects to the save, category, city and delete controls. `saveAddress`
 * validates the form and posts it to "/editAddress"; `deleteAddress` posts to "/deleteAddress";
 * each passes its own callback class. Results with request code 100 or 1021 come back through
 * `onActivityResult`, which updates both the views and the fields `saveAddress` later reads.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.CustomDailogPopupWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

public class EditReceiveAddressActivity extends BaseActivity {
	@ViewInject(R.id.addressEdt_et_name)
	private EditText nameEdit;
	@ViewInject(R.id.addressEdt_et_phone)
	private EditText phoneEdit;
	@ViewInject(R.id.addressEdt_et_city1)
	private TextView cityText;
	@ViewInject(R.id.addressEdt_et_address)
	private EditText addressEdit;
	@ViewInject(R.id.addressEdt_rl_flowRadioGroup)
	private LinearLayout areaLayout;
	@ViewInject(R.id.addressEdt_tv_select)
	private TextView selectText;
	@ViewInject(R.id.addressEdt_tv_delect)
	private TextView deleteText;
	/**
	 * Form values seeded from intent extras and overwritten from the views when saving.
	 */
	private String name;
	private String phone;
	private String addressArea;
	private String address;
	/**
	 * `category` and `categoryId` are not read from any view. They come from the extras or a
	 * 1021/1022 result, and `saveAddress` refuses to submit while `category` is empty.
	 */
	String category;
	private String addressId;
	/**
	 * Filled only when `addressArea` splits into exactly three parts, or from a code-100 result in
	 * `onActivityResult`.
	 */
	String province;
	String city;
	String county;
	private String isDefault;
	/**
	 * Sent as `addressType` with both the edit and the delete request from this screen.
	 */
	private String addressType = "1";
	private String categoryId;
	private ApiClient appHelper;
	private List<String> categoryList;

	/**
	 * Missing extras leave their fields null. The default flag is read under the key "isDefautl"
	 * as spelled, matching the key `saveAddress` sends.
	 */
	private void loadIntentExtras() {
		Intent intent = getIntent();
		addressId = intent.getStringExtra("addressId");
		name = intent.getStringExtra("name");
		phone = intent.getStringExtra("phone");
		address = intent.getStringExtra("address");
		isDefault = intent.getStringExtra("isDefautl");
		addressArea = intent.getStringExtra("addressArea");
		category = intent.getStringExtra("category");
		categoryId = intent.getStringExtra("categoryId");
		if (!StringUtils.isEmpty(addressArea)) {
			List<String> addresses = MessageUtil.splitAddressArea(addressArea);
			// Any other part count leaves `province`, `city` and `county` unchanged, which is null
			// on first load.
			if (addresses.size() == 3) {
				province = addresses.get(0);
				city = addresses.get(1);
				county = addresses.get(2);
			}
		}
	}

	/**
	 * Must run after `ViewUtils.inject`, since it writes into the injected views. It reads the
	 * extras first so the views receive their values.
	 */
	private void initViews() {
		loadIntentExtras();
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_view_title);
		bindTopBarWithTitles(titleLayout, "编辑收货地址", "保存", null);
		nameEdit.setText(name);
		phoneEdit.setText(phone);
		addressEdit.setText(address);
		cityText.setText(addressArea);
		selectText.setText(category);
	}

	private void bindListeners() {
		subtitleView.setOnClickListener(new SubmitClickListener(this));
		areaLayout.setOnClickListener(new CategoryChoiceClickListener(this));

		cityText.setOnClickListener(new EditCitySelectClickListener(this));
		deleteText.setOnClickListener(new ShowDeleteDialogClickListener(this));

	}

	/**
	 * Reads the form, then stops at the first failing check with a single toast. Otherwise it
	 * shows a progress dialog and posts every field, and `EditAddressCallback` handles the reply.
	 * Example: a filled name with a phone that neither format check accepts shows only the format
	 * toast, and nothing is sent.
	 */
	void saveAddress() {
		name = nameEdit.getText().toString().trim();
		phone = phoneEdit.getText().toString().trim();
		addressArea = cityText.getText().toString().trim();
		// Unlike the other fields, the detail address is not trimmed before it is checked and
		// sent.
		address = addressEdit.getText().toString();
		if (StringUtils.isEmpty(name)) {
			MessageUtil.showToast(this, "姓名不能为空");
			return;
		}
		if (StringUtils.isEmpty(phone)) {
			MessageUtil.showToast(this, "联系方式不能为空");
			return;
		}
		// A number passes if either the mobile or the landline check in `MessageUtil` accepts it.
		if (!MessageUtil.isMobileNumber(phone) && !MessageUtil.isLandlineNumber(phone)) {
			MessageUtil.showToast(this, "手机号或固话格式不对");
			return;
		}
		
		if (StringUtils.isEmpty(addressArea)) {
			MessageUtil.showToast(this, "所在省市不能为空");
			return;
		}
		if (StringUtils.isEmpty(address)) {
			MessageUtil.showToast(this, "详细地址不能为空");
			return;
		}
		// This check uses the field, not a view, so it fails only when neither the extras nor a
		// picker result supplied a category.
		if (StringUtils.isEmpty(category)) {
			MessageUtil.showToast(this, "分组不成为空");
			return;
		}

		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("addressId", addressId);
		params.addBodyParameter("name", name);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("addressArea", addressArea);
		params.addBodyParameter("address", address);
		params.addBodyParameter("categoryId", categoryId);
		params.addBodyParameter("category", category);
		params.addBodyParameter("isDefautl", isDefault);
		params.addBodyParameter("addressType", addressType);
		appHelper.postRequest("/editAddress", params, new EditAddressCallback(
				this));
	}

	/**
	 * Builds a confirmation popup from `view_pop_check`. Confirm goes to
	 * `ConfirmDeleteClickListener` together with the window; cancel only dismisses it. The window
	 * is shown centred, using `deleteText` as the anchor.
	 */
	void showDeleteDialog() {
		View checkPopView = LayoutInflater.from(this).inflate(
				R.layout.view_pop_check, null);
		final CustomDailogPopupWindow checkWin = new CustomDailogPopupWindow(
				this, checkPopView);
		TextView textView = (TextView) checkPopView
				.findViewById(R.id.popupCheck_tv_title);
		textView.setText("是否删除此记录");
		Button confirmBtn = (Button) checkPopView
				.findViewById(R.id.popupCheck_tv_ok);
		Button cancelBtn = (Button) checkPopView
				.findViewById(R.id.popupCheck_tv_cancel);
		confirmBtn.setOnClickListener(new ConfirmDeleteClickListener(this,
				checkWin));
		cancelBtn.setOnClickListener(new DismissPopupClickListener(this,
				checkWin));
		checkWin.showAtLocation(deleteText, Gravity.CENTER, 0, 0);
	}

	/**
	 * The `Handler` binds to the calling thread's looper, so this must be called on a looper
	 * thread such as the main thread. The activity finishes 700 ms later through
	 * `FinishActivityRunnable`.
	 */
	void finishDelayed() {
		new Handler().postDelayed(new FinishActivityRunnable(this), 700);
	}

	// 删除地址
	public void deleteAddress() {
		// Deleting needs only `addressType` and `addressId`; `DeleteAddressCallback` handles the
		// reply.
		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("addressType", addressType);
		params.addBodyParameter("addressId", addressId);
		appHelper.postRequest("/deleteAddress", params,
				new DeleteAddressCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Code 100 with `RESULT_OK` carries the picked region. For example, "P", "C" and "D" show
		// as "P-C-D", which `saveAddress` later reads back as `addressArea`.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			if (data != null) {
				String proviceName = data.getStringExtra("proviceName");
				String cityName = data.getStringExtra("cityName");
				String areaName = data.getStringExtra("areaName");
				cityText.setText(proviceName + "-" + cityName + "-" + areaName);
				province = proviceName;
				city = cityName;
				county = areaName;
			}
		} else {
			// Code 1021 answered with result 1022 carries a category. An empty name keeps the
			// current choice.
			if (requestCode == 1021 && resultCode == 1022) {
				String resultName = data.getStringExtra("category");
				String resultId = data.getStringExtra("categoryId");
				if (!StringUtils.isEmpty(resultName)) {
					category = resultName;
					categoryId = resultId;
					selectText.setText(category);
				}
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: the layout is set before injection, injection before `initViews`
		// writes to the views, `appHelper` before any request, and `initViews` before
		// `bindListeners`.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_edit);
		ViewUtils.inject(this);
		categoryList = new ArrayList<>();
		appHelper = ApiClient.getInstance(this);
		initViews();
		bindListeners();
	}

}
