/*
 * Does all its work in the constructor. It reuses a stored registration id, or registers and reads
 * the id again, then publishes it in a static field. It posts the id on a new thread so the
 * caller's thread does no network work.
 */
package com.brivolin.main;

import android.content.Context;

import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.main.util.PushNotificationUtils;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.google.android.gcm.GCMRegistrar;

/**
 * Registers the device for push messages once and keeps the id in
 * PushNotificationUtils.registrationId, then sends it with the user id to the server in the
 * background.
 */
public class MyPushRegister {

	public MyPushRegister(Context context) {
		String regId = GCMRegistrar.getRegistrationId(context);
		if (regId.equals("")) {
			GCMRegistrar.register(context, PushNotificationUtils.GCM_SENDERID);
			regId = GCMRegistrar.getRegistrationId(context);
		}
		PushNotificationUtils.registrationId = regId;

		final String userId = PreferenceUtils.getUserID(context);
		final String deviceToken = regId;
		new Thread(new Runnable() {
			public void run() {
				// Sends the user id read at construction time; the result of the call is not read.
				new CommonPostMethodBarriapp().autoLoginForPN(userId, deviceToken, "android");
			}
		}).start();
	}
}
