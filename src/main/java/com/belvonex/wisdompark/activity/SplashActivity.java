/*
 * Launch screen that starts the push service, then fades the welcome layout in and lets
 * SplashAnimationListener pick the next screen when the fade ends. The animation is built and
 * attached in onResume, after onCreate has injected the views it targets.
 */
package com.belvonex.wisdompark.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.login.LoginActivity;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SplashActivity extends Activity {

	@ViewInject(R.id.iv_splash)
	ImageView splashImage;
	/** 欢迎界面根视图 */
	@ViewInject(R.id.rl_welcome)
	private RelativeLayout welcomeLayout;

	/** 打开主界面 */
	final void openMainActivity() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	final void openLoginActivity() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	/** 创建渐显动画 */
	private Animation createFadeAnimation() {
		AnimationSet set = new AnimationSet(false);
		// Fades from 30% to full opacity over 4000 ms; fill-after keeps the layout opaque once the
		// fade stops instead of snapping back to 0.3.
		AlphaAnimation alphaAnim = new AlphaAnimation(0.3F, 1.0F);
		// 设置动画结束后保持当前的状态值
		alphaAnim.setFillAfter(true);
		alphaAnim.setDuration(4000);
		set.addAnimation(alphaAnim);
		return set;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ViewUtils.inject(this);
		PushManager.getInstance().initialize(this.getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		Animation animation = createFadeAnimation();
		welcomeLayout.setAnimation(animation);

		// The listener's end callback finishes this activity, so the fade runs at most once per
		// visit to the screen.
		animation.setAnimationListener(new SplashAnimationListener(this));
	}

}
