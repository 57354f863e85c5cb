/*
 * Drives the card-loss screen against ParkServer for a signed-in user with one card. The test taps
 * the row's report-loss line, checks the confirm dialog's title and confirms. It then waits for
 * the reported status to reach both the server and the screen, and checks the success toast and
 * the redrawn row.
 */
package com.belvonex.wisdompark.activity.iccard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;

public class CardLossActivityTest extends ParkTestCase {

	@Test
	public void reportsCardLost() {
		ParkServer.User user = signIn("123456");
		ParkServer.IcCard card = addCard(user, "88200001", "10");
		CardLossActivity activity = start(CardLossActivity.class);
		ListView list = activity.findViewById(R.id.lv_card_loss);
		waitFor(() -> list.getAdapter() != null);
		list.getAdapter().getView(0, null, list).findViewById(R.id.cardLoss_tv_blocked_line).performClick();
		assertEquals("确认挂失", ((TextView) activity.checkDialog.getContentView().findViewById(R.id.dialogCheck_tv_title)).getText().toString());
		activity.checkDialog.getContentView().findViewById(R.id.dialogCheck_tv_ok).performClick();
		// Both the server card and the activity's first entry must reach status 3, because the row
		// checked below is built only after this wait and must show the reloaded data.
		waitFor(() -> card.status == 3 && !activity.cardInfos.isEmpty() && activity.cardInfos.get(0).getStatus() == 3);
		assertEquals("挂失成功", toast());
		// A fresh row view is built from the adapter, so the state text and the hidden report line
		// reflect status 3 rather than the view clicked earlier.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("挂失状态", ((TextView) row.findViewById(R.id.cardLoss_tv_state)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.cardLoss_tv_blocked_line).getVisibility());
	}
}
