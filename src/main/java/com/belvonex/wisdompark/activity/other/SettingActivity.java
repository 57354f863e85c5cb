/*
 * Runs the settings screen. It restores the sound switch from preferences and wires the
 * clear-cache row, the update check and two switches to separate listener classes. Each time the
 * screen resumes, it shows the app version and the cache size, summed from the direct entries of
 * AppConstants.cacheDir and formatted in megabytes with two decimals. Signing out logs out through
 * ParkApplication and returns to LoginActivity.
 */
package com.belvonex.wisdompark.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.login.LoginActivity;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.text.DecimalFormat;

import app.util.MessageUtil;
import app.util.PreferenceUtils;
import app.util.ToastUtils;
import app.util.VersionUtils;

/**
 * @ClassName: SettingActivity
 * @Description: 设置
 */
public class SettingActivity extends BaseActivity {

	@ViewInject(R.id.setting_toggle_sound)
	private ToggleButton soundToggle;// 声音开关

	@ViewInject(R.id.toggle_location)
	private ToggleButton locationToggle;// 定位开启开关

	@ViewInject(R.id.setting_cleanLayout)
	private LinearLayout cleanLayout;

	@ViewInject(R.id.setting_cleanSize)
	private TextView cleanSizeText;

	@ViewInject(R.id.setting_checkUpdateLayout)
	private LinearLayout checkUpdateLayout;

	@ViewInject(R.id.setting_tv_version)
	private TextView versionText;

	/**
	 * Last computed cache size in megabytes, shared by updateCacheSize and clearCache. Each of
	 * them resets it to zero before summing.
	 */
	private double cacheSizeMb = 0.00;

	/**
	 * Always two decimals, so for example 1.5 becomes 1.50.
	 */
	private DecimalFormat sizeFormat = new DecimalFormat("0.00");

	/**
	 * @Description: 初始化界面
	 */
	private void initViews() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "设置", "", null);

		/*
		 * 设置声音开关，默认开启
		 */
		boolean soundOn = PreferenceUtils.getBoolean(this, "sound", true);
		// Set before bindListeners attaches SoundCheckedListener, so restoring the saved state
		// neither shows a message nor rewrites the preference.
		soundToggle.setChecked(soundOn);
	}

	/**
	 * @Description: 获取当前软件版本号并更新该信息
	 */
	private void updateVersionInfo() {
		versionText.setText("当前版本号 " + VersionUtils.getVersionName(this));

		updateCacheSize();
	}

	/**
	 * @Description: 响应点击事件，设置响应监听器
	 */
	private void bindListeners() {

		/*
		 * 清除缓存功能
		 */
		cleanLayout.setOnClickListener(new SettingCleanListener(this));

		/*
		 * 检查更新功能
		 */
		checkUpdateLayout.setOnClickListener(new SettingUpdateListener(this));

		/*
		 * 声音开关功能
		 */
		soundToggle.setOnCheckedChangeListener(new SoundCheckedListener(this));

		/*
		 * 定位开关功能
		 */
		locationToggle.setOnCheckedChangeListener(new LocationCheckedListener(this));
	}

	/**
	 * @Description: 更新缓存大小
	 */
	private void updateCacheSize() {

		// listFiles returns null when the directory is missing or unreadable, and the check below
		// treats that case like an empty cache.
		File[] cachefilelist = new File(AppConstants.cacheDir).listFiles();
		
		if (cachefilelist != null && cachefilelist.length > 0) {//如果当前存在缓存
			
			// a.获取当前缓存大小
			cacheSizeMb = 0;
			for (File f : cachefilelist) {
				cacheSizeMb += f.length();// 文件大小累加
			}
			// Converts bytes to megabytes in floating point. Entries of 524288 and 1048576 bytes
			// sum to 1572864, and 1572864 / 1048576 = 1.5, which is shown as 1.50 M.
			cacheSizeMb = cacheSizeMb / (1024 * 1024);

			// If every entry has zero length, the sum stays 0 and the label falls back to the same
			// zero text as an empty directory.
			if (cacheSizeMb > 0) {
			
				// 更新缓存大小
				String tips = "缓存 " + sizeFormat.format(cacheSizeMb) + " M";
				cleanSizeText.setText(tips);
				
			}else {
				
				cleanSizeText.setText("缓存 0 M");
			}
			
		} else {//当前没有缓存
			
			cleanSizeText.setText("缓存 0 M");
			
		}

	}

	/**
	 * @Description: 清除缓存
	 */
	final void clearCache() {

		/*
		 * 清空缓存目录中的文件
		 */
		File[] cachefileList = new File(AppConstants.cacheDir).listFiles();
		
		if (cachefileList != null && cachefileList.length > 0) {
			
			// a.获取当前缓存大小
			cacheSizeMb = 0;
			for (File f : cachefileList) {
				cacheSizeMb += f.length();// 文件大小累加
			}
			
			cacheSizeMb = cacheSizeMb / (1024 * 1024);

			if (cacheSizeMb > 0) {
				
				// 更新缓存大小
				String tips = "当前缓存为:　" + sizeFormat.format(cacheSizeMb) + "M";
				cleanSizeText.setText(tips);
				
				// Each entry is removed with File.delete, which deletes a directory only when it
				// is empty.
				for (File f1 : cachefileList) {
					f1.delete();
				}

				MessageUtil.showMessage(this, "清理缓存成功");

			} else {
				
				ToastUtils.showToast(this, "当前缓存为0不需要清空");
			}
			
		} else {
			
			ToastUtils.showToast(this, "当前缓存为0不需要清空");
		}


	}

	/**
	 * @Description: 退出
	 * @param v
	 */
	@OnClick(R.id.setting_tv_signout)
	public void exit(View v) {

		ParkApplication.getInstance().logout();
		
		MessageUtil.showMessage(this, "注销成功!");

		Intent intent = new Intent();
		intent.setClass(SettingActivity.this, LoginActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing LoginActivity in the
		// task, and finish removes this screen as well.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belvonex.wisdompark.base.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		// 初始化xUtils注入
		ViewUtils.inject(this);

		initViews();
		bindListeners();

		// Hides the clear-cache row after its listener is bound. updateCacheSize still writes the
		// row's label on every resume.
		cleanLayout.setVisibility(View.GONE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belvonex.wisdompark.base.BaseActivity#onResume()
	 */
	@Override
	protected void onResume() {

		super.onResume();

		// Runs on every return to the screen, so the version and cache size are re-read each time.
		updateVersionInfo();
	}
}
