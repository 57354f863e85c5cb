/*
 * Tests topping up another user's park card from the signed-in user's balance, through the friend
 * tab of the recharge hub. In pay, the loop types each phone and waits for a new card popup, so
 * with several phones the popup in use belongs to the last one. The test first asks for more than
 * the 100 balance and expects a refusal with the balance unchanged. It then pays 20, leaving 80 in
 * the account, 20 on the card, and the message in the card's first trade.
 */
package com.belvonex.wisdompark.activity.fragment;

import static com.belvonex.wisdompark.activity.fragment.ICAccountRechargeFragmentTest.hub;
import static com.belvonex.wisdompark.activity.fragment.ICAccountRechargeFragmentTest.payer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.account.AccountRechargeActivity;
import com.belvonex.wisdompark.server.ParkServer;

public class FriendAccountRechargeFragmentTest extends ParkTestCase {

	/** Loads each phone's cards in turn on the hub, picks the last one's card, types the amount and the pay password and confirms. */
	private static AccountRechargeActivity pay(String money, String... phones) {
		AccountRechargeActivity hub = hub();
		FriendAccountRechargeFragment form = (FriendAccountRechargeFragment) hub.getFragmentManager().findFragmentById(R.id.fl_recharge_friend_gone);
		tap(hub, R.id.ll_recharge_friend);
		for (String phone : phones) {
			// Keeps the current popup; a different instance afterwards means the cards for this
			// phone have loaded.
			Object shown = form.cardSpinnerPopup;
			type(hub, R.id.et_recharge_friend_phone, phone);
			tap(hub, R.id.et_recharge_friend_cardNum);
			waitFor(() -> form.cardSpinnerPopup != shown);
		}
		((ListView) form.cardSpinnerPopup.getContentView().findViewById(R.id.spinner_popup_listView)).performItemClick(null, 0, 0);
		type(hub, R.id.et_recharge_friend_money, money);
		type(hub, R.id.et_recharge_friend_say, "加油");
		tap(hub, R.id.tv_recharge_friend_ok);
		type(hub, R.id.et_transaction_friend_pwd, "135790");
		tap(hub, R.id.tv_recharge_friend_check);
		return hub;
	}

	@Test
	public void topsUpFriendsCardOnlyWithEnoughMoney() {
		ParkServer.User friend = server.addUser(newPhone(), "x");
		ParkServer.IcCard card = addCard(friend, "88900002", "0");
		ParkServer.User first = server.addUser(newPhone(), "x");
		// A second user with a card; this phone is typed before the friend's, proving the popup
		// follows the latest phone.
		addCard(first, "88900003", "0");
		ParkServer.User user = payer();
		pay("500", friend.phoneNumber);
		waitForToast("余额不足");
		// The refused top-up of 500 leaves the balance at 100.00.
		assertEquals("100.00", ParkServer.money(user.balance));

		AccountRechargeActivity hub = pay("20", first.phoneNumber, friend.phoneNumber);
		waitForToast("充值成功!");
		assertTrue(hub.getFragmentManager().findFragmentById(R.id.fl_recharge_friend_gone) instanceof AccountRechargeOverFragment);
		// 100 minus 20 gives the 80.00 shown on the hub.
		waitFor(() -> "￥在线账户余额：80.00元".equals(text(hub, R.id.tv_balance_account)));
		assertEquals("20.00", ParkServer.money(card.cardBalance));
		// The trade text joins a fixed prefix with the message typed in pay.
		assertEquals("好友充值:加油", card.trades.get(0).tradeContext);
	}
}
