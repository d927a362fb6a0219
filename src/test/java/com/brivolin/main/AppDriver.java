/*
 * Base class for the Robolectric tests. Before each test it clears the DatabaseHandler singleton
 * and starts a ClinicServer; after the test it stops the server and clears the singleton again.
 * The static helpers drive screens as a user would, starting or opening activities, typing,
 * clicking and answering dialogs. They keep pace with asynchronous work by idling the main looper
 * until a condition holds. registerNewUser chains acceptLicence and registrationForm, taking each
 * started intent in turn.
 */
package com.brivolin.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;

import clinicserver.ClinicServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Drives the app in tests as a user does: accepts the licence, registers with the clinic
 * stand-in, waits for background work and reads what the screens show. Each test class extends
 * it, so every test gets its own clinic stand-in and a fresh database.
 */
public abstract class AppDriver {

	/**
	 * Must match the message postToServer and the content screens show without a connection.
	 */
	public static final String OFFLINE = "The application requires working internet connection.";

	protected final Application app = RuntimeEnvironment.getApplication();
	protected ClinicServer server;

	@Before
	public void startServer() throws Exception {
		forgetSharedDatabase();
		server = ClinicServer.start();
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
		forgetSharedDatabase();
	}

	public static void offline() {
		// With no active network, connectivity checks report offline for the rest of the test.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** The clinic stand-in stops answering while the device stays online: requests fail. */
	public static void serverDown() throws IOException {
		// Port 0 picks a free port. The try block closes the socket before returning, so nothing
		// listens on the port the property now names and connections to it are refused.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("brivolin.server", "http://127.0.0.1:" + closed.getLocalPort());
		}
	}

	/** Waits until the background tasks started so far have finished and runs what they posted. */
	public static void finishBackgroundWork() {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in submission order, so countDown runs only
		// after every task queued before it has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// waitUntil also idles the main looper, so the onPostExecute callbacks those tasks posted
		// run before this returns.
		waitUntil(() -> done.getCount() == 0);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds; background tasks run on their own threads. */
	public static void waitUntil(BooleanSupplier condition) {
		// Up to 300 rounds of 50 ms, about 15 seconds. The condition is checked before each round,
		// so one already true costs no sleep.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// A last idle lets work posted at the end count before the check fails with "timed out".
		idle();
		assertTrue("timed out", condition.getAsBoolean());
	}

	/**
	 * Waits for the next screen started and returns its intent. Robolectric keeps one queue of
	 * started screens for the whole app, so take each start that a step makes before the next.
	 */
	public static Intent nextStarted(Activity activity) {
		final ShadowActivity shadow = shadowOf(activity);
		waitUntil(() -> shadow.peekNextStartedActivity() != null);
		// peek doesn't remove the start; get removes it, so the next call waits for a newer start.
		return shadow.getNextStartedActivity();
	}

	/** Shows the screen as the system would, started with no extras. */
	public static <T extends Activity> T start(Class<T> screen) {
		// setup runs create, start and resume and attaches the window, as a visible screen has.
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Shows the screen that the intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) {
		try {
			// The intent must name a component; the unchecked cast is what lets callers receive
			// the concrete screen type.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static void click(Activity activity, int id) {
		// performClick returns false when no click listener is set, so clicking an unwired view
		// fails the test.
		assertTrue(activity.findViewById(id).performClick());
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static String screen(Intent intent) {
		return intent.getComponent().getClassName();
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks a button of the alert dialog shown last. */
	public static void clickDialog(int which) {
		// which is a DialogInterface button constant, such as BUTTON_POSITIVE.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle();
	}

	/** The message of the alert dialog shown last. */
	public static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null until any dialog has shown. String.valueOf makes the message comparable to a
		// String.
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	/**
	 * The shared database handler outlives each test's application and would keep the previous
	 * test's database: forget it before and after each test.
	 */
	private static void forgetSharedDatabase() throws Exception {
		// Fails with NoSuchFieldException if the field is renamed. set(null, null) works because
		// the field is static.
		Field shared = DatabaseHandler.class.getDeclaredField("sDatabaseHandler");
		shared.setAccessible(true);
		shared.set(null, null);
	}

	/** Accepts the licence on the screen that intent opens; returns the doctor intro it leads to. */
	public static Activity acceptLicence(Intent licence) {
		Activity activity = open(licence);
		// Accepting starts the intro; nextStarted takes that start and open builds the screen.
		click(activity, R.id.license_btn_accept);
		return open(nextStarted(activity));
	}

	/** From the doctor intro, fills in the registration form with the required fields. */
	public static Activity registrationForm(Activity intro, String email) {
		// Continue starts the registration form, which is then filled without submitting.
		click(intro, R.id.Doctor_intro_btn_Continue);
		Activity form = open(nextStarted(intro));
		type(form, R.id.reg_first_name, "Ann");
		type(form, R.id.reg_last_name, "Lee");
		type(form, R.id.reg_age, "41");
		type(form, R.id.reg_height, "65");
		type(form, R.id.reg_sex, "Female");
		type(form, R.id.reg_email, email);
		type(form, R.id.reg_password, "secret");
		return form;
	}

	/**
	 * A new install as a user goes through it: licence accepted, intro passed, registered with
	 * the running clinic stand-in. Returns the dashboard's intent.
	 */
	public static Intent registerNewUser(String email) {
		Activity form = registrationForm(acceptLicence(new Intent(RuntimeEnvironment.getApplication(),
				LicenseAgreementActivity.class)), email);
		click(form, R.id.reg_btn_submit);
		// Returns the started intent unopened, so the caller decides whether to build the
		// dashboard.
		return nextStarted(form);
	}
}
