/*
 * Robolectric tests walk the steps challenge: the dashboard's Steps row, the device screen with
 * its Fitbit and Jawbone rows, the login web views, disconnecting one device before connecting the
 * other, and the step board. Which device is connected lives in PreferenceUtils flags, which tests
 * either set beforehand or check after a flow. showPage plays a login: it fetches the page the web
 * view was sent to, fires onPageFinished and feeds the page text to the object the screen's script
 * names. returnResult then gives the caller the finished screen's result.
 */
package com.brivolin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.webService.ServerCommunication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class StepsChallengeTest extends AppDriver {

	// The script the login screens run when a page has loaded: it hands the page's text to one
	// method of a Java object the screen added to the page.
	private static final Pattern PAGE_TEXT_SCRIPT = Pattern.compile(
			"javascript:window\\.(\\w+)\\.(\\w+)\\(document\\.getElementsByTagName\\('body'\\)\\[0\\]\\.innerText\\);");

	/**
	 * MyApplication.isForDashBoard is static, so it outlives a test within the same JVM; clearing
	 * it after every test keeps one test's value from reaching the next.
	 */
	@After
	public void leaveTheDashboardFlag() {
		MyApplication.isForDashBoard = false;
	}

	private static void tapSteps(Activity dashboard) {
		// The adapter appears after the screen does, hence the wait. populateItems then has the
		// shadow build the rows so the Steps row can be found by its text, and performClick must
		// report that a listener took the click.
		ListView list = dashboard.findViewById(R.id.dashboard_LY_Bottom_listView);
		waitUntil(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		assertTrue(shadowOf(list).findItemContainingText("Steps").performClick());
		idle();
	}

	/**
	 * Plays the web view of a login screen: loads the page it opened from the stand-in, tells the
	 * screen the page has finished and runs the script the screen then loads with the page's text.
	 */
	private static void showPage(Activity login) throws Exception {
		WebView web = login.findViewById(R.id.fitbit_login_webview);
		ShadowWebView shadow = shadowOf(web);
		// ShadowWebView loads nothing, so the page is fetched here over HTTP from the URL the
		// screen asked for, passed through ServerCommunication.forServer.
		String url = shadow.getLastLoadedUrl();
		String page;
		try (InputStream in = new URL(ServerCommunication.forServer(url)).openStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// onPageFinished is fired by hand. The screen answers by loading the text-reading script,
		// which becomes the last loaded URL and must match PAGE_TEXT_SCRIPT, with group 1 naming
		// the added object and group 2 its method.
		shadow.getWebViewClient().onPageFinished(web, url);
		Matcher script = PAGE_TEXT_SCRIPT.matcher(shadow.getLastLoadedUrl());
		assertTrue(script.matches());
		Object pageObject = shadow.getJavascriptInterface(script.group(1));
		Method method = pageObject.getClass().getMethod(script.group(2), String.class);
		// setAccessible lets the reflective call go through even when the object's class is not
		// public.
		method.setAccessible(true);
		// Stripping tags and trimming approximates innerText: "<html><body>success</body></html>"
		// becomes "success".
		method.invoke(pageObject, page.replaceAll("<[^>]*>", "").trim());
		idle();
	}

	/** Hands the result the finished screen set to the screen that started it. */
	private static void returnResult(Activity caller, Intent started, Activity finished) {
		// A result only counts once the screen finishes, so that is asserted first. receiveResult
		// then matches the started intent to its request code and passes the finished screen's
		// code and data to the caller's onActivityResult.
		assertTrue(finished.isFinishing());
		shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		idle();
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Items are compared through String.valueOf, so a row's text is whatever its item's
			// toString gives, such as "3. <name>   0" with three spaces before the count.
			rows.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return rows;
	}

	@Test
	public void theStepsRowFollowsTheAnswerAndTheConnectedDevice() {
		Activity dashboard = open(registerNewUser("steps@example.com"));
		tapSteps(dashboard);
		// With no device connected, the tap asks whether to connect one. Yes is stored as "yes"
		// and opens DevicesAndapp; no is stored as "no" and is followed by a notice.
		assertTrue(dialogMessage().contains("Connect a device to participate in our steps challenge?"));
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("yes", PreferenceUtils.getstep_chlng_popup(app));
		assertEquals(DevicesAndapp.class.getName(), screen(nextStarted(dashboard)));

		tapSteps(dashboard);
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("no", PreferenceUtils.getstep_chlng_popup(app));
		assertEquals("You need to connect a wearable pedometer to use this feature.", dialogMessage());

		// A connected Jawbone skips the question and opens the board at once.
		PreferenceUtils.setJawbone_status(app, true);
		tapSteps(dashboard);
		assertEquals(FitBitUserBoard.class.getName(), screen(nextStarted(dashboard)));

		PreferenceUtils.setJawbone_status(app, false);
		// A connected Fitbit opens StepFitBitLogin first and opens the board only after an OK
		// result. After that the taps must alternate: board next, then login.
		PreferenceUtils.setfitbit_status(app, true);
		tapSteps(dashboard);
		Intent login = nextStarted(dashboard);
		assertEquals(StepFitBitLogin.class.getName(), screen(login));
		shadowOf(dashboard).receiveResult(login, Activity.RESULT_OK, new Intent());
		assertEquals(FitBitUserBoard.class.getName(), screen(nextStarted(dashboard)));
		tapSteps(dashboard);
		assertEquals(FitBitUserBoard.class.getName(), screen(nextStarted(dashboard)));
		tapSteps(dashboard);
		assertEquals(StepFitBitLogin.class.getName(), screen(nextStarted(dashboard)));
	}

	@Test
	public void devicesShowEachDevicesConnectedState() {
		registerNewUser("devices@example.com");
		// The Jawbone flag is set before any screen starts, so the challenge screen has to read it
		// on opening: Jawbone shows Connected and the Fitbit label stays empty.
		PreferenceUtils.setJawbone_status(app, true);
		Activity devices = start(DevicesAndapp.class);
		click(devices, R.id.setting_fitbit);
		Activity challenge = open(nextStarted(devices));

		assertEquals("", text(challenge, R.id.connectedtextview1));
		assertEquals("Connected", text(challenge, R.id.connectedtextviewjawbon));
	}

	@Test
	public void aFitbitPageReadingSuccessConnectsAndOpensTheBoard() throws Exception {
		registerNewUser("fitbit@example.com");
		Activity challenge = start(StepChalange.class);
		click(challenge, R.id.sec_Ll1);
		Intent started = nextStarted(challenge);
		Activity login = open(started);
		// For this known user the login page reads success, and the screen must turn that into the
		// Fitbit flag and a login value of "1".
		showPage(login);

		assertTrue(PreferenceUtils.getfitbit_status(app));
		assertEquals("1", PreferenceUtils.getfitbit_login(app));
		returnResult(challenge, started, login);
		assertEquals("Connected", text(challenge, R.id.connectedtextview1));
		assertEquals("Your device is connected successfully.", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		Activity board = open(nextStarted(challenge));
		ListView leaders = board.findViewById(R.id.fitbit_board_list);
		waitUntil(() -> leaders.getAdapter() != null);
		// Every user is on the board, sorted by steps, so the new user with none comes last with
		// 0.
		assertEquals(Arrays.asList("1. Robert Mills   7020", "2. Jane Carter   5230", "3. Ann Lee   0"),
				rows(leaders));
		assertEquals("Today: 0", text(board, R.id.fitbit_board_today));
	}

	@Test
	public void aJawbonePageReadingSuccessConnectsAndFitbitAsksToDisconnectItFirst() throws Exception {
		registerNewUser("jawbone@example.com");
		Activity challenge = start(StepChalange.class);
		click(challenge, R.id.sec_Ll2);
		Intent started = nextStarted(challenge);
		Activity login = open(started);
		showPage(login);

		assertTrue(PreferenceUtils.getJawbone_status(app));
		assertEquals("1", PreferenceUtils.getJawbon_login(app));
		returnResult(challenge, started, login);
		assertEquals("Connected", text(challenge, R.id.connectedtextviewjawbon));
		assertEquals("Your device is connected successfully.", dialogMessage());

		// With Jawbone connected, the Fitbit row asks to disconnect it first. Yes starts a screen
		// that finishes itself, hence the wait, and its result must clear the flag and the label
		// before the Fitbit login opens.
		click(challenge, R.id.sec_Ll1);
		assertEquals("You need to disconnect from Jawbone to connect with Fitbit Tracker", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		started = nextStarted(challenge);
		Activity disconnect = open(started);
		waitUntil(disconnect::isFinishing);
		returnResult(challenge, started, disconnect);
		assertFalse(PreferenceUtils.getJawbone_status(app));
		assertEquals("", text(challenge, R.id.connectedtextviewjawbon));
		assertEquals("You have disconnected your device from Jawbone.", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(StepFitBitLogin.class.getName(), screen(nextStarted(challenge)));
	}

	@Test
	public void disconnectingFitbitToConnectJawbone() {
		registerNewUser("unlink@example.com");
		PreferenceUtils.setfitbit_status(app, true);
		Activity challenge = start(StepChalange.class);
		click(challenge, R.id.sec_Ll2);
		assertEquals("You need to disconnect from Fitbit Tracker to connect with Jawbone", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		Intent started = nextStarted(challenge);
		Activity disconnect = open(started);
		waitUntil(disconnect::isFinishing);

		// The disconnect screen must have posted FitbitGroup with this user's id; the server
		// answers msg success only for a known user.
		assertEquals(PreferenceUtils.getUserID(app), server.lastRequest("FitbitGroup").optString("user_id"));
		returnResult(challenge, started, disconnect);
		assertFalse(PreferenceUtils.getfitbit_status(app));
		assertEquals("", text(challenge, R.id.connectedtextview1));
		assertEquals("You have disconnected your device from Fitbit Tracker.", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(JawboneLogin.class.getName(), screen(nextStarted(challenge)));
	}

	@Test
	public void theBoardShowsTheUsersStepsAndTheLeadersAndKeepsThemOffline() {
		registerNewUser("board@example.com");
		// Steps are keyed by day offset: 3000 today (0) and 2000 yesterday (-1).
		server.addSteps(PreferenceUtils.getUserID(app), 0, "3000");
		server.addSteps(PreferenceUtils.getUserID(app), -1, "2000");
		Activity board = start(FitBitUserBoard.class);
		ListView leaders = board.findViewById(R.id.fitbit_board_list);
		waitUntil(() -> leaders.getAdapter() != null);

		assertEquals("Today: 3000", text(board, R.id.fitbit_board_today));
		// The week runs from six days ago to today, so 3000 + 2000 = 5000. The month starts on the
		// 1st, so on the 1st yesterday falls in the previous month and only 3000 counts.
		assertEquals("This week: 5000", text(board, R.id.fitbit_board_week));
		assertEquals("This month: " + (LocalDate.now().getDayOfMonth() == 1 ? "3000" : "5000"),
				text(board, R.id.fitbit_board_month));
		assertEquals(Arrays.asList("1. Robert Mills   7020", "2. Jane Carter   5230", "3. Ann Lee   3000"),
				rows(leaders));
		ListAdapter today = leaders.getAdapter();
		// The new adapter is told apart by identity, so the wait ends only when the yesterday list
		// has replaced today's.
		click(board, R.id.fitbit_board_btn_yesterday);
		waitUntil(() -> leaders.getAdapter() != today);
		List<String> yesterday = Arrays.asList("1. Jane Carter   8412", "2. Robert Mills   4300", "3. Ann Lee   2000");
		assertEquals(yesterday, rows(leaders));

		// Offline, a newly started board must still show today's figure and the rows loaded last,
		// which were yesterday's.
		offline();
		Activity cached = start(FitBitUserBoard.class);
		assertEquals("Today: 3000", text(cached, R.id.fitbit_board_today));
		assertEquals(yesterday, rows(cached.findViewById(R.id.fitbit_board_list)));
	}
}
