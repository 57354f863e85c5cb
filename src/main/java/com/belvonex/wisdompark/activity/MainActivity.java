/*
 * Home screen that swaps two tab fragments into one container and requires a double press of back
 * to exit. Fragments are created on first use and kept in fields, so switching tabs reuses the
 * same instance. The self tab also opens the login screen whenever no auth token is stored, and
 * the back handler shares the isExit flag with ExitResetTask, which clears it one second after the
 * first press.
 */
package com.belvonex.wisdompark.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import app.util.MessageUtil;
import cn.sharesdk.framework.ShareSDK;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.fragment.MySelfFragment;
import com.belvonex.wisdompark.activity.fragment.ParkServiceFragment2;
import com.belvonex.wisdompark.activity.login.LoginActivity;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends Activity {
	@ViewInject(R.id.rg)
	private RadioGroup tabGroup;
	private ParkServiceFragment2 parkServiceFragment;
	private MySelfFragment mySelfFragment;

	@OnClick({ R.id.rb_myself })
	public void myself(View view) {
		// Both branches replace the container with the same instance; the null check only creates
		// the fragment the first time.
		if (mySelfFragment == null) {
			mySelfFragment = new MySelfFragment();
			getFragmentManager().beginTransaction()
					.replace(R.id.fl_contain, mySelfFragment).commit();
		} else {
			getFragmentManager().beginTransaction()
					.replace(R.id.fl_contain, mySelfFragment).commit();
		}
		if (ParkApplication.getInstance().getAuthToken(this) == null) {
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ViewUtils.inject(this);
		// 设置友盟更新代码
		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.update(this);

		// The service tab starts checked, matching the fragment committed just below.
		tabGroup.check(R.id.rb_packService);

		parkServiceFragment = new ParkServiceFragment2();
		getFragmentManager().beginTransaction()
				.replace(R.id.fl_contain, parkServiceFragment).commit();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK();
	}

	boolean isExit = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first press arms the flag and schedules the reset; a second press within 1000 ms
			// sends the user to the home screen and ends the process. Example: presses at 0 ms and
			// 600 ms exit, while presses at 0 ms and 1500 ms just show the hint twice.
			if (isExit == false) {
				isExit = true;
				MessageUtil.showMessage(MainActivity.this, "再按一次退出程序");
				// The Handler is created on the UI thread, so the reset runs there too, on the
				// same thread that reads the flag.
				new Handler().postDelayed(new ExitResetTask(this), 1000);
			} else {
				Intent home = new Intent(Intent.ACTION_MAIN);
				home.addCategory(Intent.CATEGORY_HOME);
				startActivity(home);
				System.exit(0);
			}
			return true;
		}
		// Keys other than back keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

	@OnClick({ R.id.rb_packService })
	public void parkService(View view) {
		if (parkServiceFragment == null) {
			parkServiceFragment = new ParkServiceFragment2();
			getFragmentManager().beginTransaction()
					.replace(R.id.fl_contain, parkServiceFragment).commit();
		} else {
			getFragmentManager().beginTransaction()
					.replace(R.id.fl_contain, parkServiceFragment).commit();
		}
	}
}
