/*
 * Opens the main screen on the personal tab with two unread messages on the server. It checks the
 * badge count, that the signed-in layout is visible, and that each entry starts its screen.
 * entries and screens are parallel arrays, so entries[i] must start screens[i], and a new entry
 * needs a matching class at the same index. The share entry opens a ShareDialog instead of a
 * screen.
 */
package com.belvonex.wisdompark.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.MainActivity;
import com.belvonex.wisdompark.activity.account.AccountServiceActivity;
import com.belvonex.wisdompark.activity.iccard.ICCardServiceActivity;
import com.belvonex.wisdompark.activity.me.InformActivity;
import com.belvonex.wisdompark.activity.me.UserInfoActivity;
import com.belvonex.wisdompark.activity.order.OrderInfoActivity;
import com.belvonex.wisdompark.activity.other.SettingActivity;
import com.belvonex.wisdompark.activity.other.SuggestActivity;
import com.belvonex.wisdompark.server.ParkServer;

import app.share.ShareDialog;

public class MySelfFragmentTest extends ParkTestCase {

	@Test
	public void showsUnreadCountAndOpensEveryEntry() {
		ParkServer.User user = signIn("123456");
		server.addMessage(user, "通知", "停电");
		server.addMessage(user, "通知", "停水");
		MainActivity main = start(MainActivity.class);
		tap(main, R.id.rb_myself);
		TextView badge = main.findViewById(R.id.mySelf_tv_newsNum);
		// Waits until the badge is visible and shows the count of the two messages added above.
		waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
		int[] entries = { R.id.frag_mySelf_userHead, R.id.ll_me_account, R.id.ll_me_iccard, R.id.mySelf_ll_parkOrder,
				R.id.mySelf_ll_inform, R.id.mySelf_ll_suggest, R.id.mySelf_ll_setting };
		Class<?>[] screens = { UserInfoActivity.class, AccountServiceActivity.class, ICCardServiceActivity.class,
				OrderInfoActivity.class, InformActivity.class, SuggestActivity.class, SettingActivity.class };
		// Each tap is checked before the next one, so a failure points at that entry.
		for (int i = 0; i < entries.length; i++) {
			tap(main, entries[i]);
			assertEquals(screens[i].getName(), next(main));
		}
		tap(main, R.id.mySelf_ll_share);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
	}
}
