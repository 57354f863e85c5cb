/*
 * Feeds broadcasts straight to PushInfoReceiver and inspects the notification it posts under id 1.
 * It checks the title and text taken from the JSON payload, the sound and vibration defaults,
 * auto-cancel, and that tapping opens InformActivity.
 */
package com.belvonex.wisdompark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.activity.me.InformActivity;

public class PushInfoReceiverTest extends ParkTestCase {

	/** Hands PushInfoReceiver a Getui broadcast and returns the notification it shows, or null. */
	public static Notification push(int action, String payload) {
		Context context = RuntimeEnvironment.getApplication();
		// taskid and messageid are fixed. The payload goes in as UTF-8 bytes with the title and
		// context keys that PushMessage reads.
		Intent intent = new Intent().putExtra("action", action).putExtra("taskid", "t1").putExtra("messageid", "m1")
				.putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
		new PushInfoReceiver().onReceive(context, intent);
		// Reads id 1 only; a notification posted under any other id would show up as null.
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
	}

	@Test
	public void showsPayloadWithSoundAndOpensMessages() {
		// Must run before the 10001 push; afterwards id 1 holds a notification, and null could no
		// longer show that action 10002 posts nothing.
		assertNull(push(10002, "{\"title\":\"停电通知\",\"context\":\"A栋今晚停电\"}"));
		Notification notification = push(10001, "{\"title\":\"停电通知\",\"context\":\"A栋今晚停电\"}");
		assertEquals("停电通知", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("A栋今晚停电", notification.extras.getString(Notification.EXTRA_TEXT));
		// Compares the whole defaults field, so no other default such as lights may be set.
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, notification.defaults);
		// Masks out the other flags, so only auto-cancel is checked.
		assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
		assertEquals(InformActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
