/*
 * As an IntentService, it handles each start on a worker thread, one at a time, and stops itself
 * when no intents remain; each intent makes one server call.
 */
package com.brivolin.main;

import android.app.IntentService;
import android.content.Intent;

import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.webService.CommonPostMethodBarriapp;

/**
 * Receives the reminder text that AlarmReceiver passes under "EventText" and posts it with the
 * user id to the server, which lists it among the user's messages.
 */
public class NotificationSendToServerService extends IntentService {

	public NotificationSendToServerService() {
		super("NotificationSendToServerService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		new CommonPostMethodBarriapp().AutoNOtiToServer("57", PreferenceUtils.getUserID(this), "",
				intent.getStringExtra("EventText"));
	}
}
