/*
 * Walks through the park-card application. open starts it from the card list. choose taps a step
 * and starts the chooser with the intent the application sent. back hands the chooser's result to
 * the application. The chooser intents carry the application's pendingId, so the test waits for
 * that id before choosing. After both choices it waits for the two upload requests in the log,
 * then reopens the application to check that the saved choices load again.
 */
package com.belvonex.wisdompark.activity.iccard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class CardBulidActivityTest extends ParkTestCase {

	/** Taps the step's button and opens the screen it starts for a result. */
	private static <T extends Activity> T choose(CardBulidActivity build, int id, Class<T> type) {
		tap(build, id);
		Intent intent = shadowOf(build).getNextStartedActivityForResult().intent;
		assertEquals(build.pendingId, intent.getStringExtra("id"));
		return start(type, intent);
	}

	/** Hands the finished choice back to the application screen. */
	private static void back(CardBulidActivity build, Activity choice) {
		assertTrue(choice.isFinishing());
		// choice.getIntent is the intent the chooser was started with, which lets receiveResult
		// match it to the pending request and deliver the result there.
		shadowOf(build).receiveResult(choice.getIntent(), Activity.RESULT_OK, shadowOf(choice).getResultIntent());
	}

	/** Opens the card application from its entry on the card list. */
	private static CardBulidActivity open() {
		ICCardServiceActivity cards = start(ICCardServiceActivity.class);
		tap(cards, R.id.icCardService_tv_cardBuild);
		Intent intent = shadowOf(cards).getNextStartedActivity();
		assertEquals(CardBulidActivity.class.getName(), intent.getComponent().getClassName());
		return start(CardBulidActivity.class, intent);
	}

	@Test
	public void choosesCardTypeAndDelivery() {
		ParkServer.User user = signIn("123456");
		// With a real name set, the authenticated label becomes visible, which the wait below
		// checks.
		user.realName = "张三";
		CardBulidActivity build = open();
		waitFor(() -> build.pendingId != null && build.findViewById(R.id.tv_authenticed).getVisibility() == View.VISIBLE);

		CardSelectTypeActivity type = choose(build, R.id.tv_select_ic_type, CardSelectTypeActivity.class);
		// Selects the third card type.
		tap(type, R.id.ll_card_type3);
		tap(type, R.id.tv_ok);
		back(build, type);
		assertEquals("异形卡", text(build, R.id.tv_ic_type));

		CardGetSelectActivity get = choose(build, R.id.tv_select_get_type, CardGetSelectActivity.class);
		// The second delivery option needs an address, so the first ok tap without one is refused.
		tap(get, R.id.ll_card_get2);
		tap(get, R.id.tv_ok);
		assertEquals("请填写领卡地址", toast());
		type(get, R.id.et_getCardAddress, "A栋1201");
		tap(get, R.id.tv_ok);
		back(build, get);
		assertEquals("工作人员送达", text(build, R.id.tv_get_type));

		// Log entries under both request paths show the two uploads happened before the
		// application is reopened.
		waitFor(() -> !ShadowLog.getLogsForTag("/uploadUserReceiveType").isEmpty()
				&& !ShadowLog.getLogsForTag("/uploadUserCardType").isEmpty());
		CardBulidActivity again = open();
		// The third step's finish mark appears once the saved choices have loaded.
		waitFor(() -> again.findViewById(R.id.iv_finish3).getVisibility() == View.VISIBLE);
		assertEquals("工作人员送达", text(again, R.id.tv_get_type));
		assertEquals("异形卡", text(again, R.id.tv_ic_type));
	}
}
