/*
 * Turns incoming push broadcasts into status-bar notifications that open InformActivity. onReceive
 * acts only on action code 10001 with a non-null payload, parses the payload as JSON into a
 * PushMessage, logs it and passes its context and title strings to showNotification. Any exception
 * on that path is printed and the broadcast is dropped; every other action code is ignored.
 */
package com.belvonex.wisdompark.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.MessageUtil;
import app.util.PreferenceUtils;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.me.InformActivity;
import com.belvonex.wisdompark.bean.PushMessage;

/**
 * 
 * This class is to show the status bar notification message, and respond which
 * you click the message.
 * 
 */
public class PushInfoReceiver extends BroadcastReceiver {
	/**
	 * Looked up again on every notification, so the field carries no state between broadcasts.
	 */
	private NotificationManager notificationManager;

	/**
	 * 状态框消息
	 * @param context
	 * @param text
	 * @param title
	 */
	private void showNotification(Context context, String text, String title) {
		// 发送消息，交给InformActivity
		Intent contentIntent = new Intent();
		contentIntent.setClass(context, InformActivity.class);

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// FLAG_ONE_SHOT lets this pending intent be sent only once.
		PendingIntent pending = PendingIntent.getActivity(context, 0,
				contentIntent, PendingIntent.FLAG_ONE_SHOT);

		Notification notification = new Notification.Builder(context).setSmallIcon(R.mipmap.push)
				.setWhen(System.currentTimeMillis()).setContentTitle(title)
				.setContentText(text).setContentIntent(pending).build();

		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// The sound preference counts as on when it was never saved; on gives sound and vibration,
		// off keeps vibration only.
		if (PreferenceUtils.getBoolean(context, "sound", true)) {
			notification.defaults = Notification.DEFAULT_SOUND
					| Notification.DEFAULT_VIBRATE;
		} else {
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		}

		// The fixed id 1 makes each new push replace the previous notification instead of
		// stacking.
		notificationManager.notify(1, notification);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {
		case 10001:
			try {
				// 获取透传（payload）数据
				byte[] payload = bundle.getByteArray("payload");

				String taskid = bundle.getString("taskid");
				String messageid = bundle.getString("messageid");

				if (payload != null) {
					// The bytes are decoded with the platform default charset.
					String data = new String(payload);

					PushMessage pushMessage = GsonUtil.getGson().fromJson(data,
							PushMessage.class);

					MessageUtil.log("info/PushInfoReceiver ", "info= taskid="
							+ taskid + " ;messageid=" + messageid + "\n"
							+ "message=" + pushMessage.toString());

					showNotification(context, pushMessage.getContext(),
							pushMessage.getTitle());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}

	}

}
