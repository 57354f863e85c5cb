/*
 * Shows the account's current avatar and offers two ways to replace it, both ending in
 * UserClipHeadImageActivity. The gallery row opens the crop screen directly with "2". The camera
 * is launched here under request 1001 with its output set to AppConstants.headImagePath, and on
 * success the crop screen opens with "0" so it only has to load that file. The crop screen itself
 * runs under request 1003, and a result code of 1013 from it triggers loadUserData. Every time
 * this screen loses focus, onPause empties the app cache directory.
 */
package com.belvonex.wisdompark.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import app.util.BitmapCache;
import app.util.FileUtils;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CircleImageView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

/**
 * 修改用户头像：从本地图库选取或用相机拍摄照片，
 * 再交给 UserClipHeadImageActivity 裁剪上传。
 */
public class UserHeadActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.userHead_circleImage)
	private CircleImageView avatarView; // 图片
	@ViewInject(R.id.userHead_ly_imageBook)
	private LinearLayout imageBookLayout;
	@ViewInject(R.id.userHead_ly_camera)
	private LinearLayout cameraLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_header);
		ViewUtils.inject(this);
		initView();
	}

	/** title */
	private void initView() {
		LinearLayout bar_ll = (LinearLayout) findViewById(R.id.ll_view_title);
		String middletxt = "用户头像";
		String righttxt = "";
		bindTopBarWithTitles(bar_ll, middletxt, righttxt, null);

		loadAvatar(); // 加载头像
		cameraLayout.setOnClickListener(this);
		imageBookLayout.setOnClickListener(this);
	}

	/** 加载头像 */
	final void loadAvatar() {
		// The URL joins the server base, the getpic endpoint and the image name stored on the
		// account; BitmapCache's BitmapUtils then displays it in the circle view.
		String avatarUrl = AppConstants.serverUrl + "/AppService/getpic?imagerName="
				+ ParkApplication.getInstance().getAccountUser().getUrlImage();
		BitmapUtils bitmapUtils = BitmapCache.getBitmapUtils(this);
		bitmapUtils.display(avatarView, avatarUrl);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.userHead_ly_imageBook: // 图库
			openClipActivity("2");
			break;
		case R.id.userHead_ly_camera: // 拍照
			// Unlike the gallery row, this starts the camera itself, so the crop screen receives
			// "0" and just loads the saved file.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Uri imageUri = Uri.fromFile(new File(AppConstants.headImagePath));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, 1001);
			break;
		default:
			break;
		}
	}

	/** 加载用户数据 */
	private void loadUserData() {
		// Posts an empty body to "/gainBasicData"; UserDataCallback receives the response.
		RequestParams params = new RequestParams();
		ApiClient appHelper = ApiClient.getInstance(this);
		appHelper.postRequest("/gainBasicData", params, new UserDataCallback(
				this));
	}

	/**
	 * 打开图片裁剪界面
	 */
	public void openClipActivity(String button) {
		Intent intent = new Intent();
		intent.setClass(this, UserClipHeadImageActivity.class);
		intent.putExtra("button", button); // 就是打开此界面的按钮
		// Request code 1003 pairs with result code 1013 in onActivityResult. Any other result from
		// the crop screen is ignored.
		startActivityForResult(intent, 1003);
		// 操作头像结果 使用到 1013 作为返回标识

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A canceled or failed camera result opens nothing and leaves this screen unchanged.
		if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
			// 回到此界面，并且上个界面(Activity)返回了Activity.RESULT_OK
			// 直接发起裁剪
			openClipActivity("0");
		} else if (requestCode == 1003 && resultCode == 1013) {
			// 已经裁剪之后返回上传成功的头像了
			// 去加载用户数据
			loadUserData();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Requests garbage collection and finalization, then clears getCacheDir through
		// FileUtils.clearCache. This happens on every pause, including when the camera or the crop
		// screen comes to the front.
		System.gc();
		System.runFinalization();
		File file = getCacheDir();
		FileUtils.clearCache(file);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the view reference once the activity is destroyed.
		avatarView = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
