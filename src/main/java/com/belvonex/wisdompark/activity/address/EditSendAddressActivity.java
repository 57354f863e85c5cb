/*
 * Edits one sending address inside a park. `onCreate` reads the address from intent extras, fills
 * the form and asks "/findParkArea" for the park areas; `ParkAreaLoadCallback` handles that reply.
 * `buildAreaNames` turns `parkAreas` into spinner labels and selects the entry that matches
 * `buildArea`. `saveAddress` validates the form, including a floor limit taken from the park area
 * at `selectedAreaIndex`, then posts to "/editAddress", while `deleteAddress` posts to
 * "/deleteAddress". `buildArea`, `parkAreas`, `areaNames` and `selectedAreaIndex` are
 * package-visible, so the same-package classes built with this activity can reach them.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.ParkAreaInfo;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

public class EditSendAddressActivity extends BaseActivity {

	@ViewInject(R.id.sendAddress_et_name)
	private EditText nameEdit;

	@ViewInject(R.id.sendAddress_et_phone)
	private EditText phoneEdit;

	@ViewInject(R.id.sendAddress_et_area)
	private EditText areaEdit;

	@ViewInject(R.id.sendAddress_et_floor1)
	private EditText floorEdit;

	@ViewInject(R.id.sendAddress_et_detailAddress)
	private EditText detailAddressEdit;

	@ViewInject(R.id.sendAddress_ll_delect)
	private LinearLayout deleteLayout;

	@ViewInject(R.id.addressEdt_toggle_isdefault1)
	private ToggleButton defaultToggle;

	@ViewInject(R.id.sendAddress_spinner_sendArea)
	Spinner areaSpinner;
		
	private ArrayAdapter<String>areaAdapter;
	private String name;
	private String phone;
	private String fullAddress;
	private String area;
	private String detailAddress;
	/**
	 * Holds the park name. It comes from the "buildArea" extra, or becomes the first area's name
	 * in `buildAreaNames` when empty, and it leads `fullAddress`.
	 */
	String buildArea;

	private String floor;
	private String addressId;
	/**
	 * Sent as `addressType` with both edit and delete; this screen always uses "2".
	 */
	private String addressType = "2";
	private ApiClient appHelper;
	/**
	 * Default flag as "1" or "0". The "isDefault" extra replaces it in `onCreate`, and `isCheck`
	 * resets it from the toggle.
	 */
	String isDefault = "0";
	/**
	 * Sent as `addressArea` on every save, whatever the form holds.
	 */
	private String defaultArea = "广东-深圳市-宝安区";
	List<ParkAreaInfo>parkAreas;
	List<String>areaNames;

	/**
	 * Index into `parkAreas` whose floor limit `saveAddress` applies.
	 */
	int selectedAreaIndex;

	/**
	 * Selects `selectedIndex`, the position `buildAreaNames` found for `buildArea`.
	 */
	private void setupSpinner(int selectedIndex) {
		areaAdapter = new EditParkAreaDropDownAdapter(this, this,
				R.layout.spinner_checked_text2, areaNames);

		areaSpinner.setOnItemSelectedListener(new EditParkAreaItemSelectedListener(this));
		areaSpinner.setAdapter(areaAdapter);
		areaSpinner.setSelection(selectedIndex);
	}

	private void loadParkAreas() {
		ProgressDialogHelper.showDialogWithMessage("加载中..", this);
		appHelper.postRequest("/findParkArea", null, new ParkAreaLoadCallback(this));
		
	}

	/**
	 * Puts the extras' values into the views; the toggle is checked only when `isDefault` is "1".
	 */
	private void fillViews() {
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_view_title);
		bindTopBarWithTitles(titleLayout, "编辑发货地址", "保存", null);
		nameEdit.setText(name);
		phoneEdit.setText(phone);
		detailAddressEdit.setText(detailAddress);
		floorEdit.setText(floor);
		areaEdit.setText(area);
		if (isDefault.equals("1")) {
			defaultToggle.setChecked(true);
		} else {
			defaultToggle.setChecked(false);
		}
	}
	/**
	 * Labels follow `parkAreas` order, and the spinner is built with no items when `parkAreas` is
	 * null. Example: with names A, B and C, a `buildArea` of "B" selects index 1, an empty
	 * `buildArea` becomes "A" and selects index 0, and a name not in the list stays as it is and
	 * selects index 0.
	 */
	void buildAreaNames(){
		areaNames = new ArrayList<>();
		int selectedIndex = 0;
		if(parkAreas != null){
			for(int i = 0;i<parkAreas.size();i++){
				String area = parkAreas.get(i).getAreaName();
				if(!StringUtils.isEmpty(buildArea) && buildArea.equals(area)){
					selectedIndex = i;
				}else{
					if(StringUtils.isEmpty(buildArea) && i ==0){
						buildArea = area;
					}
				}
				areaNames.add(area);
			}
		}
		setupSpinner(selectedIndex);
	}
	/**
	 * Checks run in order, and the first failure shows one toast and returns. Only after all pass
	 * are the fixed category and area added and the request posted, with `EditSendAddressCallback`
	 * handling the reply.
	 */
	void saveAddress() {
		name = nameEdit.getText().toString().trim();
		phone = phoneEdit.getText().toString().trim();
		area = areaEdit.getText().toString().trim();
		floor = floorEdit.getText().toString().trim();
		detailAddress = detailAddressEdit.getText().toString().trim();
		// Built before validation from park name, floor, detail and area. For example, "B1", "3",
		// "301" and "North" give "B1-3-301-North", which is sent as `address`.
		fullAddress = buildArea + "-" + floor + "-" + detailAddress + "-" + area;
		if (StringUtils.isEmpty(name)) {
			MessageUtil.showToast(this, "姓名不能为空");
			return;
		}
		if (StringUtils.isEmpty(phone)) {
			MessageUtil.showToast(this, "联系方式不能为空");
			return;
		}
		// Accepted if either the mobile or the landline check passes.
		if (!MessageUtil.isMobileNumber(phone) && !MessageUtil.isLandlineNumber(phone)) {
			MessageUtil.showToast(this, "手机号或固话格式不对");
			return;
		}
		if (StringUtils.isEmpty(floor)) {
			MessageUtil.showToast(this, "楼层不能为空");
			return;
		}
		// An empty, non-numeric or zero floor count means the limit is 99. Example: floorNum "12"
		// with floor "15" shows "楼层最高12楼", while floorNum "" allows up to 99.
		String floorNum = parkAreas.get(selectedAreaIndex).getFloorNum();
		// The `\d{1,9}` limit keeps `Integer.parseInt` below 1,000,000,000, inside int range.
		if(StringUtils.isEmpty(floorNum) || !floorNum.matches("\\d{1,9}")){
			floorNum = "0";
		}
		int maxFloor = Integer.parseInt(floorNum);
		if(maxFloor == 0){
			maxFloor = 99;
		}
		// A floor that is not a number of at most nine digits is refused like one too high.
		if(!floor.matches("\\d{1,9}") || Integer.parseInt(floor)>maxFloor){
			MessageUtil.showToast(this, "楼层最高"+maxFloor+"楼");
			return;
		}
		if (StringUtils.isEmpty(detailAddress)) {
			MessageUtil.showToast(this, "详细地址不能为空");
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("name", name);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("address", fullAddress);
		params.addBodyParameter("addressId", addressId);
		params.addBodyParameter("isDefautl", isDefault);
		// The area typed into `areaEdit` reaches the server only inside `fullAddress`;
		// `addressArea` is always the fixed default.
		params.addBodyParameter("addressArea", defaultArea);
		params.addBodyParameter("addressType", addressType);
		// Category name and id are fixed values for send addresses.
		params.addBodyParameter("category", "默认");
		params.addBodyParameter("categoryId", "100000");
		ProgressDialogHelper.showDialogWithMessage("", this);
		MessageUtil.log("info/editAddress", " addressInfo" + "addressId="
				+ addressId + "; ridgepole=" + buildArea + "; phone=" + phone);
		appHelper.postRequest("/editAddress", params,
				new EditSendAddressCallback(this));
	}

	/**
	 * Finishes through `FinishEditSendAddressRunnable` 700 ms later, on the calling thread's
	 * looper.
	 */
	void delayedFinish() {
		new Handler().postDelayed(new FinishEditSendAddressRunnable(this), 700);
	}

	// 删除地址
	public void deleteAddress() {
		// Deleting needs only `addressType` and `addressId`; `DeleteSendAddressCallback` handles
		// the reply.
		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("addressType", addressType);
		params.addBodyParameter("addressId", addressId);
		MessageUtil.log("info/delect", "addressType=" + addressType + ";" + "isDefautl=" + isDefault);
		appHelper.postRequest("/deleteAddress", params,
				new DeleteSendAddressCallback(this));
	}

	// 设置默认地址
	public void isCheck(View view) {
		// Maps the toggle to the "1" or "0" string that `saveAddress` sends as "isDefautl".
		if (defaultToggle.isChecked()) {
			isDefault = "1";
		} else {
			isDefault = "0";
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection comes before any view is used, and `appHelper` is set before `loadParkAreas`
		// sends its request.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_consignee);
		ViewUtils.inject(this);
		appHelper  = ApiClient.getInstance(this);
		// read intent extras
		Intent intent = getIntent();
		addressId = intent.getStringExtra("addressId");
		name = intent.getStringExtra("name");
		phone = intent.getStringExtra("phone");
		buildArea = intent.getStringExtra("buildArea");
		floor = intent.getStringExtra("floor");
		detailAddress = intent.getStringExtra("address");
		area = intent.getStringExtra("parkArea");
		// This replaces the "0" default, so a missing extra leaves `isDefault` null.
		isDefault = intent.getStringExtra("isDefault");
		loadParkAreas();
		fillViews();
		subtitleView.setOnClickListener(new EditSendAddressClickListener(this));
		deleteLayout.setOnClickListener(new DeleteSendAddressClickListener(this));
	}
}
