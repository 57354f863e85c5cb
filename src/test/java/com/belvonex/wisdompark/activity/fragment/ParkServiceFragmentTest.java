/*
 * Tests the card-account fragment on its own, with host placing it in a bare Activity. With a
 * balance of 12 and one card holding 3, it shows 15.00 and each control starts its screen. With no
 * cards it shows 0.00 and refuses the card-account entry with a toast. With no sign-in it starts
 * with an empty card list. CarNomalCardFragmentTest reuses host.
 */
package com.belvonex.wisdompark.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.AtestActivity;
import com.belvonex.wisdompark.activity.account.AccountCardsBalanceActivity;
import com.belvonex.wisdompark.activity.account.AccountRechargeActivity;
import com.belvonex.wisdompark.activity.account.OnlineRechargeActivity;
import com.belvonex.wisdompark.activity.iccard.ICCardServiceActivity;
import com.belvonex.wisdompark.server.ParkServer;

public class ParkServiceFragmentTest extends ParkTestCase {

	/** A plain activity hosting the fragment. */
	static Activity host(android.app.Fragment fragment) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// commitNow adds the fragment at once, so its views exist when host returns and taps can
		// find their ids.
		host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return host;
	}

	@Test
	public void showsTotalAndOpensCardScreens() {
		ParkServer.User user = signIn("123456");
		user.balance = new BigDecimal("12");
		addCard(user, "88800001", "3");
		ParkServiceFragment fragment = new ParkServiceFragment();
		Activity host = host(fragment);
		// Waits for the card list as well as the total, since with an empty list the card-account
		// tap gives a toast instead of opening a screen.
		waitFor(() -> "￥15.00".equals(text(host, R.id.tv_totalAmount)) && fragment.icCardList.size() == 1);
		tap(host, R.id.rl_ICAccount);
		assertEquals(AccountCardsBalanceActivity.class.getName(), next(host));
		tap(host, R.id.rl_ICService);
		assertEquals(ICCardServiceActivity.class.getName(), next(host));
		tap(host, R.id.tv_buildCard);
		assertEquals(AccountRechargeActivity.class.getName(), next(host));
		tap(host, R.id.tv_rechargeAccount);
		assertEquals(OnlineRechargeActivity.class.getName(), next(host));
		tap(host, R.id.iv_top);
		assertEquals(AtestActivity.class.getName(), next(host));
	}

	@Test
	public void withoutCardsSaysSo() {
		signIn("123456");
		Activity host = host(new ParkServiceFragment());
		waitFor(() -> text(host, R.id.tv_totalAmount).equals("￥0.00"));
		tap(host, R.id.rl_ICAccount);
		assertEquals("您尚未绑定任何园趣卡", toast());
	}

	@Test
	public void opensWithoutLogin() {
		ParkServiceFragment fragment = new ParkServiceFragment();
		host(fragment);
		// Without a signed-in user the card list stays empty.
		assertEquals(0, fragment.icCardList.size());
	}
}
