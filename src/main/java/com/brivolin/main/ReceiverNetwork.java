/*
 * Listens for connectivity broadcasts. When a broadcast does not report total loss of
 * connectivity, it restarts the splash screen if that screen is the top activity of some running
 * task.
 */
package com.brivolin.main;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.List;

public class ReceiverNetwork extends BroadcastReceiver {
	public static final String TAG = "NetworkReceiver";
	static boolean finishFlag = false;

	@Override
	public void onReceive(final Context context, final Intent intent) {

		// A broadcast without this extra reads as false, so it is treated as the network being up.
		boolean isNetworkDown = intent.getBooleanExtra(
				ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		/*
		 * When the network is back and the splash screen is among the running
		 * tasks, start the splash screen again.
		 */
		if (!isNetworkDown) {
			if (getCurrentTopActivity(context)) {
				// open application
				Intent myintent = new Intent(context, SplashActivity.class);
				// A receiver's context has no calling activity, so starting an activity from it
				// needs the new-task flag.
				myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(myintent);
			}
		}
	}

	public boolean getCurrentTopActivity(Context mContext) {

		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
		boolean isServiceFound = false;
		for (int i = 0; i < taskInfo.size(); i++) {
			// Compares the text form of each task's top ComponentName case-insensitively and keeps
			// scanning after a hit. The result is true if any task has the splash screen on top.
			if ((taskInfo.get(i).topActivity).toString().equalsIgnoreCase("ComponentInfo{com.brivolin.main/com.brivolin.main.SplashActivity}")) {
				isServiceFound = true;
			}

		}

		return isServiceFound;
	}

}
