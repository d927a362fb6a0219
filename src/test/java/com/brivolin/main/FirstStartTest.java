/*
 * Robolectric tests for the start-up path: splash, licence agreement, intro and registration form,
 * ending on the dashboard. Other tests cover the branches the splash takes when a licence or a
 * user is already stored. The tests check the next started intent, the request the test server
 * recorded and the preferences that were saved, and also that a returning connection restarts the
 * splash when it is the top task.
 */
package com.brivolin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brivolin.main.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest extends AppDriver {

	/** Waits out the splash thread's delay and returns the screen it started. */
	private static Intent nextAfterSplash() {
		return nextStarted(start(SplashActivity.class));
	}

	@Test
	public void newInstallWalksFromSplashToTheDashboard() {
		Intent licence = nextAfterSplash();
		assertEquals(LicenseAgreementActivity.class.getName(), screen(licence));
		Activity intro = acceptLicence(licence);
		assertEquals(DoctorIntroActivity.class, intro.getClass());
		Activity form = registrationForm(intro, "ann@example.com");
		assertEquals(RegisterationActivity.class, form.getClass());
		click(form, R.id.reg_btn_submit);

		// The server received the typed email, and the user id, name and height were saved
		// locally, with Ann and 65 coming from the form that registrationForm filled.
		assertEquals(DashboardActivity.class.getName(), screen(nextStarted(form)));
		assertEquals("ann@example.com", server.lastRequest("registerUser").optString("email"));
		assertTrue(PreferenceUtils.getUserID(app).length() > 0);
		assertEquals("Ann", PreferenceUtils.getUserName(app));
		assertEquals("65", PreferenceUtils.getUserHeight(app));
	}

	@Test
	public void registrationWithAnEmptyRequiredFieldSendsNothing() {
		// An empty email must stop the submit before any request is made: the dialog names the
		// field and no activity starts.
		Activity form = registrationForm(acceptLicence(new Intent(app, LicenseAgreementActivity.class)), "");
		click(form, R.id.reg_btn_submit);
		idle();

		assertEquals("Please enter your email.", dialogMessage());
		assertNull(server.lastRequest("registerUser"));
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void aTakenEmailIsRefusedAndTheFormStays() {
		registerNewUser("bob@example.com");
		String userId = PreferenceUtils.getUserID(app);
		Activity form = registrationForm(acceptLicence(new Intent(app, LicenseAgreementActivity.class)), "bob@example.com");
		click(form, R.id.reg_btn_submit);
		// Waits for the loading dialog to give way to the server's answer.
		waitUntil(() -> !"Loading...".equals(dialogMessage()));

		assertEquals("Email already exists", dialogMessage());
		assertNull(shadowOf(form).getNextStartedActivity());
		// The earlier user's id stays stored after the refusal.
		assertEquals(userId, PreferenceUtils.getUserID(app));
	}

	@Test
	public void declineStoresNothing() {
		Activity licence = start(LicenseAgreementActivity.class);
		click(licence, R.id.license_btn_decline);

		assertTrue(licence.isFinishing());
		// Declining closes the screen without storing a licence status or starting any activity.
		assertEquals("", PreferenceUtils.getLicenseStatus(app));
		assertNull(shadowOf(licence).getNextStartedActivity());
	}

	@Test
	public void anAcceptedLicenceLeadsFromSplashToTheIntroUntilItIsSeen() {
		Activity licence = start(LicenseAgreementActivity.class);
		click(licence, R.id.license_btn_accept);
		// Consumes the intent that the accept started, so nextAfterSplash reads the splash's own
		// intent.
		nextStarted(licence);
		assertEquals(DoctorIntroActivity.class.getName(), screen(nextAfterSplash()));
	}

	@Test
	public void aStoredUserGoesFromSplashStraightToTheDashboard() {
		// A registered user skips both the licence and the intro.
		registerNewUser("cy@example.com");
		assertEquals(DashboardActivity.class.getName(), screen(nextAfterSplash()));
	}

	@Test
	public void connectivityBackRestartsTheSplashOnTop() {
		// Makes the activity manager report SplashActivity as the top of the only running task
		// before the receiver gets the connectivity broadcast.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, SplashActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
		new ReceiverNetwork().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

		assertEquals(SplashActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
	}
}
