// Stand-in for the GCM push registrar: registering gives the device a local random id, kept in
// SharedPreferences until unregister; no push service is contacted.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GCMRegistrar {

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String REGISTRATION_ID = "regId";

	/**
	 * The id is stored at once here, whereas the real registrar gets it later, asynchronously,
	 * from the push service.
	 */
	public static void register(Context context, String senderId) {
		if (getRegistrationId(context).length() == 0) {
			preferences(context).edit()
					.putString(REGISTRATION_ID, senderId + ":" + UUID.randomUUID()).commit();
		}
	}

	public static void unregister(Context context) {
		preferences(context).edit().remove(REGISTRATION_ID).commit();
	}

	/**
	 * "" when the device is not registered.
	 */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString(REGISTRATION_ID, "");
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
