package com.brivolin.main;

import android.content.Context;

import com.brivolin.main.util.PushNotificationUtils;
import com.google.android.gcm.GCMRegistrar;

/**
 * Registers the device for push messages once and keeps the id in
 * PushNotificationUtils.registrationId.
 */
public class MyPushRegister {

	public MyPushRegister(Context context) {
		String regId = GCMRegistrar.getRegistrationId(context);
		if (regId.equals("")) {
			GCMRegistrar.register(context, PushNotificationUtils.GCM_SENDERID);
			regId = GCMRegistrar.getRegistrationId(context);
		}
		PushNotificationUtils.registrationId = regId;
	}
}
