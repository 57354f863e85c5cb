/*
 * Offers three share targets, WeChat, WeChat Moments and QQ, each a layout row that onClick routes
 * to the matching ShareManager method. Share results come back to ShareResultListener, which is
 * registered on the manager before any row becomes clickable. ShareSDK is stopped when the
 * activity is destroyed.
 */
package com.belvonex.wisdompark.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.share.ShareManager;

/**
 * @ClassName: ShareActivity
 * @Description: 分享给好友界面
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.ll_share_wechart)
	private LinearLayout wechatLayout;// 微信

	@ViewInject(R.id.ll_share_pengyouquan)
	private LinearLayout friendsLayout;// 微信朋友圈

	@ViewInject(R.id.ll_share_qq)
	private LinearLayout qqLayout;// QQ

	private ShareManager shareHelper;// 分享管理类

	/**
	 * @Description: 初始化界面
	 */
	private void initViews() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "分享给好友", "", null);

		// The manager is created with this activity and given its result listener before the click
		// handlers are set, so every share started here has a listener.
		shareHelper = new ShareManager(this);
		shareHelper.setActionListener(new ShareResultListener(this));

		wechatLayout.setOnClickListener(this);
		friendsLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {

		// Ids other than the three rows match no case and are ignored.
		switch (v.getId()) {

		// 微信分享
		case R.id.ll_share_wechart:

			shareHelper.shareToWeChat();

			break;

		// 微信朋友圈
		case R.id.ll_share_pengyouquan:

			shareHelper.shareToMoments();

			break;

		// QQ分享
		case R.id.ll_share_qq:

			shareHelper.shareToQQ();

			break;

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belvonex.wisdompark.base.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);

		// 初始化xUtils注入
		ViewUtils.inject(this);

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops ShareSDK after the base class teardown, once this screen is destroyed.
		ShareSDK.stopSDK();
	}
}
