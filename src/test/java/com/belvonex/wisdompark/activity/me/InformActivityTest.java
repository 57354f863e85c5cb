/*
 * Tests the message list against messages added on ParkServer. It pages 30 at a time, newest
 * first, and the footer load fetches the rest and then reports no more data. A resume reloads the
 * first page, and a tapped message opens its details and turns read. Replies lacking a list end
 * their load without breaking the screen.
 */
package com.belvonex.wisdompark.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;
import com.lidroid.xutils.http.ResponseInfo;

public class InformActivityTest extends MeTestCase {

	/**
	 * Builds a fresh row view so the title color reflects current data: my_red while unread,
	 * default_text once read.
	 */
	private static int titleColor(InformActivity inform, int row) {
		ListView list = inform.listView;
		TextView title = (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.item_info_title);
		return title.getCurrentTextColor();
	}

	@Test
	public void pagesThroughMessages() {
		ParkServer.User user = profile();
		for (int i = 1; i <= 31; i++) {
			server.addMessage(user, "通知" + i, "内容" + i);
		}
		ActivityController<InformActivity> controller = Robolectric.buildActivity(InformActivity.class).setup();
		InformActivity inform = controller.get();
		// 31 messages fill a first page of 30 starting with 通知31, and the footer load then brings
		// the single remaining 通知1.
		waitFor(() -> inform.messages.size() == 30);
		assertEquals("通知31", inform.messages.get(0).getTitle());
		inform.onFooterLoad(inform.pullToRefreshView);
		waitFor(() -> inform.messages.size() == 31);
		assertEquals("通知1", inform.messages.get(30).getTitle());
		// A third page is empty, so only the no-more-data toast appears.
		inform.onFooterLoad(inform.pullToRefreshView);
		waitForToast("暂无更多数据");
		// Pausing and resuming reloads from page one, leaving 30 entries in place of 31.
		controller.pause().resume();
		waitFor(() -> inform.messages.size() == 30);
	}

	@Test
	public void readsOneMessageAndMarksItRead() {
		ParkServer.User user = profile();
		ParkServer.Message message = server.addMessage(user, "停电通知", "明日检修");
		InformActivity inform = start(InformActivity.class);
		waitFor(() -> inform.messages.size() == 1);
		int unread = titleColor(inform, 0);
		assertEquals(inform.getResources().getColor(R.color.my_red), unread);
		inform.listView.performItemClick(null, 0, 0);
		Intent intent = shadowOf(inform).getNextStartedActivity();
		InformationDetailsActivity details = start(InformationDetailsActivity.class, intent);
		assertEquals("停电通知", text(details, R.id.item_info_title1));
		assertEquals("明日检修", text(details, R.id.item_info_text1));
		// Opening the details marks the message read on the server as status "2"; the list shows
		// it after the header refresh below.
		waitFor(() -> message.status.equals("2"));
		inform.onHeaderRefresh(inform.pullToRefreshView);
		waitFor(() -> inform.messages.get(0).getStatus().equals("2"));
		assertEquals(inform.getResources().getColor(R.color.default_text), titleColor(inform, 0));
	}

	@Test
	public void repliesWithoutListEndTheirLoad() {
		server.addMessage(profile(), "通知", "内容");
		InformActivity inform = start(InformActivity.class);
		waitFor(() -> inform.messages.size() == 1);
		// A reply with success but null data on page one gives the no-messages toast.
		new InformListCallback(inform, 1, true).onSuccess(new ResponseInfo<>("{\"success\":\"true\",\"data\":null}"));
		assertEquals("暂无消息数据", toast());
		inform.pageIndex = 2;
		// With pageIndex already moved to 2 for a footer load, a reply without data sets it back
		// to 1, so that page can be asked for again.
		new InformListCallback(inform, 2, false).onSuccess(new ResponseInfo<>("{\"success\":\"true\"}"));
		assertEquals(1, inform.pageIndex);
	}

	@Test
	public void saysWhenThereAreNoMessages() {
		profile();
		start(InformActivity.class);
		waitForToast("暂无消息数据");
	}
}
