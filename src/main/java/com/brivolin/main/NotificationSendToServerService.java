package com.brivolin.main;

import android.app.IntentService;
import android.content.Intent;

/**
 * Receives the reminder text that AlarmReceiver passes under "EventText".
 */
public class NotificationSendToServerService extends IntentService {

	public NotificationSendToServerService() {
		super("NotificationSendToServerService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}
}
