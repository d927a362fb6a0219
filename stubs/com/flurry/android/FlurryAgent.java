// Stand-in for the Flurry analytics agent: sessions and events are written to the log only,
// nothing is sent anywhere.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	/**
	 * apiKey is ignored here, whereas the real agent uses it to identify the app.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "session start " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "session end " + context.getClass().getSimpleName());
	}

	public static void setReportLocation(boolean reportLocation) {
		Log.d(TAG, "report location " + reportLocation);
	}

	public static void logEvent(String eventId) {
		Log.d(TAG, "event " + eventId);
	}
}
