/*
 * Loads a photo into a ClipImageView, crops it there and uploads the crop as a Base64 string. The
 * "button" extra picks the source: "0" reads the photo already saved at
 * AppConstants.headImagePath, "1" starts the camera so it writes there, and "2" opens the gallery.
 * Camera and gallery results arrive in onActivityResult, which decodes the image into clipBitmap
 * and shows it. uploadHead clips the view, writes the crop to imagePath through saveBitmap, reads
 * those bytes back with readFileBytes and posts them to "/headPortrait", where HeadUploadCallback
 * receives the reply. clipBitmap staying null also tells onRestart to close the screen.
 */
package com.belvonex.wisdompark.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import app.util.FileUtils;
import app.util.ProgressDialogHelper;
import codec.Base64Util;
import util.MessageToast;
import util.StringUtils;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.ClipImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 裁剪并上传用户头像的界面，由 UserHeadActivity 打开。
 */
public class UserClipHeadImageActivity extends BaseActivity {

	@ViewInject(R.id.userClip_clipImageView)
	private ClipImageView clipImageView;
	@ViewInject(R.id.userClip_ly_cancel)
	private LinearLayout cancelLayout;// 取消按钮
	@ViewInject(R.id.userClip_ly_send)
	private LinearLayout sendLayout;// 上传(就是发送按钮)
	/**
	 * Obtained once in onCreate; in this class only uploadHead sends requests through it.
	 */
	private ApiClient appHelper;
	/**
	 * Stays null until an image is decoded, and onRestart closes the screen while it is null, so
	 * returning without a picture ends this step.
	 */
	private Bitmap clipBitmap;// 显示在裁剪控件中的bitmap
	/**
	 * Only saveBitmap sets this, and only when external storage is mounted; uploadHead checks it
	 * with StringUtils.isEmpty and shows the "no image" toast instead of uploading.
	 */
	private String imagePath;// 裁剪/保存头像的路径

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_cliphead);
		ViewUtils.inject(this);

		appHelper = ApiClient.getInstance(this);
		initTitle();

		// The caller must supply the "button" extra. Any value other than "0", "1" or "2" leaves
		// the view empty but still binds the two buttons.
		String button = getIntent().getStringExtra("button");// 获取按钮
		if (button.equals("0")) { // 已拍好照片，直接加载
			String path = AppConstants.headImagePath;
			// If the saved photo is missing, the view stays empty and clipBitmap stays null.
			if (FileUtils.fileExists(path)) {
				clipBitmap = FileUtils.decodeSampledBitmap(path, 200, 200);
				clipImageView.setImageBitmap(clipBitmap);
			}
		} else if (button.equals("1")) { // 拍照
			startCamera();
		} else if (button.equals("2")) { // 从图库选择
			startPicker();
		}

		bindListeners();
	}

	/** title */
	private void initTitle() {
		LinearLayout bar_ll = (LinearLayout) findViewById(R.id.ll_view_title);
		String middletxt = "裁剪头像";
		String righttxt = "";
		bindTopBarWithTitles(bar_ll, middletxt, righttxt, null);
	}

	/** 保存裁剪后的bitmap */
	private void saveBitmap(Bitmap map) {
		// 判断sdcard状态
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			// The file name comes from the account's phone number through FileUtils.getImagePath,
			// and quality 100 is passed to compressToFile. If storage is not mounted, nothing is
			// written and imagePath keeps its earlier value.
			imagePath = FileUtils.getImagePath(ParkApplication.getInstance()
					.getAccountUser().getPhoneNumber());
			FileUtils.compressToFile(map, imagePath, 100);
		}
	}

	/** 读文件的二进制 */
	public static byte[] readFileBytes(String file) {
		// Copies the whole file into memory in 1024-byte chunks. For example, a 2500-byte file is
		// read as 1024, 1024 and 452 bytes. Both exceptions are caught and only printed, so the
		// method returns null when the file can't be opened or read.
		byte[] buffer = null;
		try {
			File f = new File(file);
			FileInputStream in = new FileInputStream(f);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] bs = new byte[1024];
			int n;
			while ((n = in.read(bs)) != -1) {
				out.write(bs, 0, n);
			}
			in.close();
			out.close();
			// Closing a ByteArrayOutputStream has no effect, so taking its bytes after close still
			// returns everything written.
			buffer = out.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer;
	}

	/** 拍照 */
	private void startCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the full photo to headImagePath instead of returning
		// a thumbnail; request code 1001 then reads it back from that path.
		Uri imageUri = Uri.fromFile(new File(AppConstants.headImagePath));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, 1001);
	}

	/** 从图库中获取相片. */
	private void startPicker() {
		// The gallery returns a content URI in the result data, and request code 1002 routes it to
		// the decoding branch in onActivityResult.
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 1002);
	}

	private void bindListeners() {
		cancelLayout.setOnClickListener(new ClipCloseClickListener(this)); // 取消按钮
		sendLayout.setOnClickListener(new ClipConfirmClickListener(this)); // 上传头像(保存)按钮
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceling either picker closes this screen, since there would be nothing to crop. Other
		// non-OK result codes leave the screen open as it was.
		if (requestCode == 1002) { // 从图库获取头像
			if (resultCode == Activity.RESULT_OK) { // 从图库返回成功
				Uri uri = data.getData();
				if (uri != null) {
					// FileUtils.getPathFromUri turns the content URI into a file path before
					// decoding.
					clipBitmap = FileUtils.decodeSampledBitmap(
							FileUtils.getPathFromUri(this, uri), 200, 200);
					clipImageView.setImageBitmap(clipBitmap);
				}
			} else if (resultCode == Activity.RESULT_CANCELED) { // 如果取消
				finish();
			}
		} else if (requestCode == 1001) { // 如果是拍照返回
			if (resultCode == Activity.RESULT_OK) { // 拍照返回成功
				String path = AppConstants.headImagePath;
				if (FileUtils.fileExists(path)) {
					clipBitmap = FileUtils.decodeSampledBitmap(path, 200, 200);
					clipImageView.setImageBitmap(clipBitmap);
				}
			} else if (resultCode == Activity.RESULT_CANCELED) { // 如果取消
				finish();
			}
		}
	}

	/** 上传 */
	final void uploadHead() {
		Bitmap bitmap = clipImageView.clip();
		// The crop is written to disk first because the upload reads its bytes back from
		// imagePath, not from the bitmap.
		saveBitmap(bitmap);
		if (StringUtils.isEmpty(imagePath)) {
			MessageToast.show(UserClipHeadImageActivity.this,
					getResources().getString(R.string.message_re_not_image));
		} else {
			// 转换二进制数据
			ProgressDialogHelper
					.showDialogWithMessage("上传中..", this);
			byte[] bytes = UserClipHeadImageActivity.readFileBytes(imagePath);
			String encode = Base64Util.encode(bytes);

			RequestParams params = new RequestParams();// 提交参数
			// The whole saved file, Base64-encoded, travels in the Base64Str body field, alongside
			// the account id as personalId.
			params.addBodyParameter("Base64Str", encode);
			params.addBodyParameter("personalId", ParkApplication.getInstance()
					.getAccountUser().getId());
			appHelper.postRequest("/headPortrait", params,
					new HeadUploadCallback(this));
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes explicitly, and the event is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// This runs on every return to the screen, including after a canceled or failed pick. With
		// no decoded image the screen closes.
		if (clipBitmap == null) {
			finish();
		}

	}
}
