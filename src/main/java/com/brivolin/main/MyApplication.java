/*
 * Holds a single process-wide flag in a static field that activities share.
 */
package com.brivolin.main;

import android.app.Application;

public class MyApplication extends Application {

	/** Set after a device login so the dashboard refreshes its steps once. */
	public static boolean isForDashBoard = false;
}
