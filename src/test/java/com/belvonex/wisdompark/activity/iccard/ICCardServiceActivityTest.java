/*
 * Checks the IC-card service hub. With linked cards it shows the list, marks a status-3 card as
 * reported lost, and opens the balance screen for a tapped card. Its add, recharge and loss
 * entries route to their activities. With no cards it shows an empty state whose bind button opens
 * CardConnectActivity.
 */
package com.belvonex.wisdompark.activity.iccard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.account.AccountCardBalanceActivity;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.server.ParkServer;

public class ICCardServiceActivityTest extends ParkTestCase {

	@Test
	public void listsLinkedCardsAndOpensOne() {
		ParkServer.User user = signIn("123456");
		addCard(user, "88100001", "20");
		// Status 3 makes the second row show the loss state checked below.
		addCard(user, "88100002", "5").status = 3;
		ICCardServiceActivity activity = start(ICCardServiceActivity.class);
		ListView list = activity.findViewById(R.id.lv_connect_card);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.icCardService_ll_cardListLayout).getVisibility());
		// Row 1 is the second card added, and row 0 opens 88100001, so the list keeps the server's
		// order.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("挂失状态", ((TextView) row.findViewById(R.id.tv_connectCard_state)).getText().toString());
		assertEquals("新增＋", text(activity, R.id.tv_top_title2));

		list.performItemClick(null, 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AccountCardBalanceActivity.class.getName(), intent.getComponent().getClassName());
		// The card is passed whole as a Serializable extra, not just its number.
		assertEquals("88100001", ((ICCardConnectCardInfo) intent.getSerializableExtra("card")).getCardNumber());
		tap(activity, R.id.tv_top_title2);
		assertEquals(CardConnectActivity.class.getName(), next(activity));
		tap(activity, R.id.icCardService_ll_cardReChange);
		assertEquals(ICCardRechangeActivity.class.getName(), next(activity));
		tap(activity, R.id.icCardService_ll_cardLoss);
		assertEquals(CardLossActivity.class.getName(), next(activity));
	}

	@Test
	public void withoutCardsOffersBinding() {
		signIn("123456");
		ICCardServiceActivity activity = start(ICCardServiceActivity.class);
		View noCard = activity.findViewById(R.id.icCardService_ll_noCardState);
		// The no-card layout turns visible after the empty card list comes back, so the test waits
		// for it.
		waitFor(() -> noCard.getVisibility() == View.VISIBLE);
		tap(activity, R.id.icCardService__bt_bundle);
		assertEquals(CardConnectActivity.class.getName(), next(activity));
	}
}
