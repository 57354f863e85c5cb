/*
 * Tests the account service overview. It shows the online balance and the IC card total as plain
 * two-decimal numbers and keeps their sum in totalMoney. Each value sits right after its label,
 * and three rows open the bill, online-account and card-balance screens.
 */
package com.belvonex.wisdompark.activity.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.math.BigDecimal;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class AccountServiceActivityTest extends ParkTestCase {

	/** The text of the label standing just before the view of that id. */
	private static String label(Activity activity, int id) {
		View value = activity.findViewById(id);
		ViewGroup parent = (ViewGroup) value.getParent();
		// Reads the sibling one index before the value in the same parent. If that sibling is
		// missing or is not a TextView, the cast or lookup fails the test.
		return ((TextView) parent.getChildAt(parent.indexOfChild(value) - 1)).getText().toString();
	}

	@Test
	public void showsBalancesAndOpensSubScreens() {
		ParkServer.User user = signIn("123456");
		user.balance = new BigDecimal("50");
		addCard(user, "88000001", "100");
		AccountServiceActivity activity = start(AccountServiceActivity.class);
		waitFor(() -> text(activity, R.id.accountService_accountMoney).equals("50.00"));
		assertEquals("100.00", text(activity, R.id.accountService_IcCardMoney));
		// 50 online plus 100 on the card gives 150.
		assertEquals(150.0, activity.totalMoney, 0);
		// Checking the labels as well as the numbers catches the two values being shown in swapped
		// places.
		assertEquals("IC卡总余额", label(activity, R.id.accountService_IcCardMoney));
		assertEquals("线上账户余额", label(activity, R.id.accountService_accountMoney));

		tap(activity, R.id.accountService_liftNote);
		assertEquals(AccountLifeActivity.class.getName(), next(activity));
		tap(activity, R.id.accountService_ll_onlineAccount);
		assertEquals(AccountOnlineActivity.class.getName(), next(activity));
		tap(activity, R.id.accountService_ll_icCardAccount);
		assertEquals(AccountCardsBalanceActivity.class.getName(), next(activity));
	}
}
