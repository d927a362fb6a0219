/*
 * Posts a reminder notification when a broadcast arrives, built from the intent's "title" extra.
 * It then wakes the screen and passes the reminder text on to NotificationSendToServerService.
 * Tapping the notification reopens the incoming intent as an activity within this app's package.
 * It also sets PushNotificationUtils.notificationReceived to true.
 */
package com.brivolin.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.brivolin.main.util.PushNotificationUtils;

public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * A fixed id, so each new reminder replaces the previous notification instead of adding
	 * another.
	 */
	int mNotificationId = 1;
	private String StartTime, date, title, venue, time, des;

	@Override
	public void onReceive(Context context, Intent intent) {

		int icon = R.drawable.app_icon_client;
		if (intent != null) {
			if (intent.getStringExtra("title") != null) {
				title = intent.getStringExtra("title");
			}

		}
		String EventText = "Reminder " + title;

		// The tap target copies the received intent with its extras, limited to this package; with
		// request code 0 and FLAG_UPDATE_CURRENT each alarm reuses one PendingIntent and
		// overwrites its extras.
		Intent contentIntent = new Intent(intent);
		contentIntent.setPackage(context.getPackageName());
		contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
				0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT
						| PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context);
		Notification mynotification = mBuilder
				.setSmallIcon(icon)
				.setTicker(title)
				.setWhen(0)
				.setAutoCancel(true)
				.setContentTitle("Example Health Center")
				.setContentText(EventText)
				.setSubText("tomorrow. Hope to see you there.")
				.setStyle(
						new NotificationCompat.BigTextStyle().bigText(EventText))
				.setContentIntent(resultPendingIntent)
				.setSound(
						RingtoneManager
								.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.build();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Milliseconds alternating off and on: wait 100, vibrate 100, pause 200, vibrate 500.
		mynotification.vibrate = new long[] { 100, 100, 200, 500 };

		notificationManager.notify(mNotificationId, mynotification);

		PushNotificationUtils.notificationReceived = true;

		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		// ACQUIRE_CAUSES_WAKEUP turns the screen on as the reminder arrives, for ten seconds.
		PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
		// The timed acquire releases the lock by itself, so no release call follows.
		wakeLock.acquire(10000);
		Intent intentUpdate = new Intent(context,
				NotificationSendToServerService.class);
		// The service receives the same text the notification shows, with the subtext appended on
		// a new line.
		intentUpdate.putExtra("EventText", EventText
				+ "\ntomorrow. Hope to see you there.");
		context.startService(intentUpdate);

	}
}
