/*
 * Covers both tabs of the IC-card recharge screen. For an own card it picks among the user's cards
 * through the spinner pop-up and rejects an empty amount, then passes type "1" and the user's
 * phone to CardRechangePayActivity. For a friend's card it validates the phone and looks up that
 * number's cards, then passes type "2", the owner's phone and the typed remark.
 */
package com.belvonex.wisdompark.activity.iccard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class ICCardRechangeActivityTest extends ParkTestCase {

	/**
	 * Clicks a position in the spinner pop-up's list as a user tap would; the pop-up must already
	 * be open from tapping the card-number field.
	 */
	private static void pick(ICCardRechangeActivity activity, int position) {
		((ListView) activity.spinnerPopup.getContentView().findViewById(R.id.spinner_popup_listView)).performItemClick(null, position, 0);
	}

	@Test
	public void topsUpAChosenOwnCard() {
		ParkServer.User user = signIn("123456");
		addCard(user, "88300001", "1");
		addCard(user, "88300002", "2.5");
		ICCardRechangeActivity activity = start(ICCardRechangeActivity.class);
		// The first card is preselected once the cards load; waiting on it ensures the spinner has
		// data before it is opened.
		waitFor(() -> "88300001".equals(activity.ownCardNumber.getText().toString()));
		tap(activity, R.id.icReChange_owen_tv_cardNum);
		pick(activity, 1);
		assertEquals("88300002", activity.ownCardNumber.getText().toString());
		tap(activity, R.id.icReChange_owen_bt_next);
		assertEquals("请填写充值金额！", toast());

		type(activity, R.id.icReChange_owen_edt_money, "50");
		tap(activity, R.id.icReChange_owen_bt_next);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(CardRechangePayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("88300002", pay.getStringExtra("cardNumber"));
		// Balance "2.5" reaches the pay screen as "2.50" and the typed 50 as "50.0".
		assertEquals("2.50", pay.getStringExtra("cardBalance"));
		assertEquals("50.0", pay.getStringExtra("money"));
		assertEquals("1", pay.getStringExtra("rechargeType"));
		assertEquals(user.phoneNumber, pay.getStringExtra("phone"));
	}

	@Test
	public void topsUpAFriendsCard() {
		ParkServer.User friend = server.addUser(newPhone(), "x");
		// The friend's first card is in status 3, the reported-lost state, and the lookup below
		// offers 88300004 instead.
		addCard(friend, "88300003", "0").status = 3;
		addCard(friend, "88300004", "0");
		ParkServer.User second = server.addUser(newPhone(), "x");
		addCard(second, "88300005", "0");
		signIn("123456");
		ICCardRechangeActivity activity = start(ICCardRechangeActivity.class);
		tap(activity, R.id.icReChange_rb_forFriend);
		// Seven digits are not accepted as a phone number, so tapping the card field gives a
		// toast.
		type(activity, R.id.icReChange_friend_edt_phone, "1380000");
		tap(activity, R.id.icReChange_friend_tv_cardNum);
		assertEquals("请输入正确手机号", toast());

		type(activity, R.id.icReChange_friend_edt_phone, friend.phoneNumber);
		tap(activity, R.id.icReChange_friend_tv_cardNum);
		waitFor(() -> activity.selectedFriendCard != null);
		assertEquals("88300004", activity.friendCardNumber.getText().toString());
		// A new phone and another tap replace the earlier friend's card with this user's card.
		type(activity, R.id.icReChange_friend_edt_phone, second.phoneNumber);
		tap(activity, R.id.icReChange_friend_tv_cardNum);
		waitFor(() -> "88300005".equals(activity.friendCardNumber.getText().toString()));
		type(activity, R.id.icReChange_friend_edt_money, "20");
		type(activity, R.id.icReChange_friend_edt_say, "生日快乐");
		tap(activity, R.id.icReChange_friend_bt_next);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals("88300005", pay.getStringExtra("cardNumber"));
		assertEquals("2", pay.getStringExtra("rechargeType"));
		assertEquals(second.phoneNumber, pay.getStringExtra("phone"));
		assertEquals("生日快乐", pay.getStringExtra("remark"));
	}
}
