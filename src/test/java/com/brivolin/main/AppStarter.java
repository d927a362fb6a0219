/*
 * Boots the app from the package's launch intent, so the manifest decides the first screen. After
 * that screen starts another, the next screen is built from its intent and print walks its view
 * tree. There are no assertions; the run fails only when something throws, for example when no
 * screen is started within the wait and activityClass gets a null intent.
 */
package com.brivolin.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import clinicserver.ClinicServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app in Robolectric from its launcher, lets the splash delay pass and prints the
 * screen reached and the text it shows, with the clinic's stand-in server running. Run:
 * mvn -q test -Dtest=AppStarter
 */
@RunWith(RobolectricTestRunner.class)
public class AppStarter {

	@Test
	public void start() throws Exception {
		ClinicServer clinic = ClinicServer.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brivolin.main");
		Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		System.out.println("Started " + splash.getClass().getSimpleName());
		ShadowActivity shadow = shadowOf(splash);
		// Up to 100 rounds of a 100 ms sleep followed by a looper idle, about 10 seconds.
		for (int i = 0; i < 100 && shadow.peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent next = shadow.getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
		// Runs what setup posted so posted text is in place before printing.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Reached " + screen.getClass().getSimpleName() + ", which shows:");
		print(screen.getWindow().getDecorView());
		clinic.stop();
	}

	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException when the named class isn't an Activity.
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}

	private static void print(View view) {
		// A view that is INVISIBLE or GONE is skipped with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and EditTexts are TextViews, so their text prints too. Empty texts are skipped
		// and every line gets the same indent.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
