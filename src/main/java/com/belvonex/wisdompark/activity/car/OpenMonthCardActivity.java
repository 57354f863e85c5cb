/*
 * Screen for applying for a month card. The user picks a month type in
 * AlertDialogToSelectMonthTypeActivity and supplies a licence photo from the gallery or camera.
 * The photo passes through the system crop screen and is saved under AppConstants.imageDir.
 * Request codes link the steps in onActivityResult: 1000 for month type, 1 for gallery, 2 for
 * camera and 3 for crop. The upload button opens a success dialog whose button
 * OpenMonthCardFinishListener handles. On creation, any licence image already saved at that path
 * is shown.
 */
package com.belvonex.wisdompark.activity.car;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.view.CustomPaySuccessDailog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

import app.util.FileUtils;

public class OpenMonthCardActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.openMonth_btn_drive_license)
	private Button btn_drive_license;
	@ViewInject(R.id.openMonth_ll_monthType)
	private LinearLayout ll_monthType;
	@ViewInject(R.id.openMonth_iv_drive_license)
	private ImageView iv_drive_license;
	@ViewInject(R.id.openMonth_bt_upload)
	private Button bt_upload;
	@ViewInject(R.id.openMonth_tv_monthType_money)
	private TextView tv_monthType_money;
	CustomPaySuccessDailog successDailog;
	private ApiClient client;
	/**
	 * The camera branch, the crop save and onCreate all build the same file path from this
	 * directory plus AppConstants.licenseFileName.
	 */
	static String imgurl = AppConstants.imageDir;

	private void initViews() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "开通月卡", null, null);
		ll_monthType.setOnClickListener(this);
		btn_drive_license.setOnClickListener(this);
		bt_upload.setOnClickListener(this);
	}

	/**
	 * Builds a bottom sheet with take-photo, gallery and cancel rows. Each listener receives the
	 * dialog so it can close it.
	 */
	private void showPhotoDialog() {
		View sheetView = getLayoutInflater().inflate(R.layout.view_popupwindw_open_monthcard, null);
		final Dialog sdialog = new Dialog(this, R.style.Drive_license);
		sdialog.setContentView(sheetView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView tv_take_pictrue = (TextView) sheetView.findViewById(R.id.open_tv_take_pictrue);
		TextView tv_from_pictrue = (TextView) sheetView.findViewById(R.id.open_tv_from_pictrue);
		TextView tv_cancel = (TextView) sheetView.findViewById(R.id.open_tv_cancel);
		WindowManager.LayoutParams lp = sdialog.getWindow().getAttributes();
		lp.x = 0;
		// A y offset equal to the full display height pushes the sheet to the bottom edge, and
		// MATCH_PARENT width spans the screen.
		lp.y = this.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		sdialog.onWindowAttributesChanged(lp); // 设置生效
		sdialog.setCanceledOnTouchOutside(true);
		sdialog.show();
		tv_from_pictrue.setOnClickListener(new PickFromGalleryListener(this, sdialog));
		tv_take_pictrue.setOnClickListener(new TakePhotoListener(this, sdialog));
		tv_cancel.setOnClickListener(new OpenMonthCardDismissListener(this, sdialog));

	}

	/**
	 * Sends the currently shown month-type text as current_type and waits on request code 1000.
	 * The reply's "type" extra then replaces that text.
	 */
	private void selectMonthType() {
		Intent intent = new Intent(this, AlertDialogToSelectMonthTypeActivity.class);
		intent.putExtra("current_type", tv_monthType_money.getText().toString());
		this.startActivityForResult(intent, 1000);
	}

	/**
	 * Centred over the upload button. Its button is handled by OpenMonthCardFinishListener.
	 */
	private void showSubmitSuccess() {
		this.successDailog = new CustomPaySuccessDailog(this, new OpenMonthCardFinishListener(this));
		successDailog.setTitleText("提交成功");
		successDailog.setInfoText("月卡信息已经成功提交,请耐心等待审核,审核结果将以短信方式通知");
		successDailog.setButtonText("好的");
		successDailog.showAtLocation(bt_upload, Gravity.CENTER, 0, 0);
	}

	/**
	 * Holds the last cropped bitmap after it has been saved and shown.
	 */
	private Bitmap bit_cropdrive;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or data-less month-type reply leaves the current text unchanged.
		if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
			String month_type = data.getStringExtra("type");
			tv_monthType_money.setText(month_type);

		}
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// 从调用系统相册页回调
			cropImage(data.getData());
		}
		// The camera reply carries no image, so the photo is read back from the fixed file path
		// and sent to crop.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			// 从照相机回调
			cropImage(Uri.fromFile(new File(imgurl + AppConstants.licenseFileName)));

		}
		// The crop reply brings the bitmap inline because cropImage sets return-data. A non-null
		// bitmap overwrites the saved file, fills the image view and hides the pick button.
		if (requestCode == 3 && data != null) {
			// 从裁剪页面返回
			Bundle resultData = data.getExtras();
			bit_cropdrive = resultData.getParcelable("data");
			if (bit_cropdrive != null) {
				FileUtils.saveBitmap(bit_cropdrive, imgurl, AppConstants.licenseFileName);
				iv_drive_license.setImageBitmap(bit_cropdrive);
				btn_drive_license.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Starts the system crop action on src with a 300x150 output and return-data true, so the
	 * bitmap comes back under "data" on request code 3.
	 */
	public void cropImage(Uri src) {
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(src, "image/*");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", 300);
		cropIntent.putExtra("outputY", 150);
		cropIntent.putExtra("return-data", true);
		startActivityForResult(cropIntent, 3);
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. Only the three views wired in initViews route their clicks here.
		switch (v.getId()) {
		case R.id.openMonth_btn_drive_license:
			showPhotoDialog();
			break;
		case R.id.openMonth_ll_monthType:
			selectMonthType();
			break;
		case R.id.openMonth_bt_upload:
			showSubmitSuccess();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_month_card);
		ViewUtils.inject(this);
		client = ApiClient.getInstance(this);
		initViews();
		// decodeFile yields null when nothing has been saved yet, so a first visit keeps the
		// layout's default image.
		Bitmap bitmap = BitmapFactory.decodeFile(imgurl + AppConstants.licenseFileName);
		if (bitmap != null) {
			BitmapDrawable drivedraw = new BitmapDrawable(bitmap);
			this.iv_drive_license.setImageDrawable(drivedraw);
		}
	}

}
