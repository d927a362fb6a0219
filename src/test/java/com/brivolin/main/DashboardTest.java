/*
 * Robolectric tests that drive the dashboard and the screens it reaches through the AppDriver
 * helpers. Most tests register a fresh user, open an activity from the returned intent, then tap
 * rows, bottom buttons or arc-menu items. Each tap is checked against the next started intent, the
 * dialog text, saved preferences, requests recorded by the test server, scheduled alarms or posted
 * notifications. Row lookups go through menu(), which waits for the asynchronous row adapter
 * before laying the rows out, so every check runs after the menu has loaded.
 */
package com.brivolin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.main.util.PushNotificationUtils;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.capricorn.ArcMenu;
import com.google.android.gcm.GCMRegistrar;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppDriver {

	/**
	 * Captured when the test instance is built, before any test body runs, so it holds the JVM
	 * default zone that the events test may overwrite.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreTimeZone() {
		// TimeZone.setDefault changes the whole JVM, so without this reset a zone chosen by the
		// events test would shift LocalDate.now() in every later test in the same process.
		TimeZone.setDefault(zone);
	}

	/**
	 * Returns the row list only once its adapter is set, since the rows arrive through background
	 * work after the activity opens. populateItems then creates the rows as children, which
	 * Robolectric does not do by itself, so getChildAt and findItemContainingText can see them.
	 */
	private static ListView menu(Activity dashboard) {
		ListView list = dashboard.findViewById(R.id.dashboard_LY_Bottom_listView);
		waitUntil(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		return list;
	}

	/** The labels of the dashboard's rows, top to bottom. */
	private static List<String> rows(Activity dashboard) {
		ListView list = menu(dashboard);
		List<String> labels = new ArrayList<>();
		// Walks laid-out children rather than adapter positions, so only rows that populateItems
		// created are read; a child without the label view is skipped instead of failing.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView label = list.getChildAt(i).findViewById(R.id.dashboard_listitem_LY_top_textView);
			if (label != null) {
				labels.add(label.getText().toString());
			}
		}
		return labels;
	}

	private static Intent tapRow(Activity dashboard, String label) {
		// The click must report that it was handled, and the intent it started is returned for the
		// caller to check.
		assertTrue(shadowOf(menu(dashboard)).findItemContainingText(label).performClick());
		return nextStarted(dashboard);
	}

	/** Taps an item of the arc menu that is open, once it has fanned out. */
	private static void tapArcItem(int index) {
		// Reads the arc menu from the latest dialog, so the plus button must have been clicked
		// just before; item i of the menu is child i+1 of the ArcMenu view.
		ArcMenu arc = ShadowDialog.getLatestDialog().findViewById(R.id.arc_menu_2);
		View item = arc.getChildAt(index + 1);
		// Items become visible only once the opening animation has fanned them out, so waiting
		// first keeps the click from landing on an item that is not yet shown.
		waitUntil(() -> item.getVisibility() == View.VISIBLE);
		assertTrue(item.performClick());
	}

	@Test
	public void menuRowsComeFromTheClinicAndFromTheCacheOffline() throws Exception {
		Activity dashboard = open(registerNewUser("menu@example.com"));
		// The same expected list is compared again offline, so the cached menu must keep both the
		// labels and their order.
		List<String> expected = Arrays.asList("Daily Summaries", "Steps", "RM3 & HCG Recipes",
				"About Us", "Website", "Contact Us", "Feedback", "Messages");
		assertEquals(expected, rows(dashboard));
		View recipes = shadowOf(menu(dashboard)).findItemContainingText("RM3 & HCG Recipes");
		ImageView icon = recipes.findViewById(R.id.dashboard_listitem_LY_top_imageView);
		// Ties the recipes row to its icon by the drawable resource it was created from, not by
		// the picture.
		assertEquals(R.drawable.home_rm3, shadowOf(icon.getDrawable()).getCreatedFromResId());

		// With the server down, a second dashboard start and its finished background work must
		// leave the stored menu alone. Then, offline, a third dashboard still shows the same eight
		// rows, which can only come from what the first, online load cached.
		serverDown();
		start(DashboardActivity.class);
		finishBackgroundWork();
		offline();
		assertEquals(expected, rows(start(DashboardActivity.class)));
	}

	@Test
	public void offlineWithoutACachedMenuAsksForAConnection() {
		Intent intent = registerNewUser("away@example.com");
		offline();
		// Goes offline before any dashboard has loaded, so no cached menu exists.
		Activity dashboard = open(intent);

		// menu() is not used here because it waits for an adapter that never gets set; the adapter
		// is read directly instead.
		assertEquals(OFFLINE, dialogMessage());
		assertNull(((ListView) dashboard.findViewById(R.id.dashboard_LY_Bottom_listView)).getAdapter());
	}

	@Test
	public void rowsOpenTheirScreens() {
		Activity dashboard = open(registerNewUser("rows@example.com"));
		// Each row is checked by the class its started intent names.
		assertEquals(NutritionTrackerHome.class.getName(), screen(tapRow(dashboard, "Daily Summaries")));
		assertEquals(RecipeCategoryActivity.class.getName(), screen(tapRow(dashboard, "RM3 & HCG Recipes")));
		assertEquals(AboutUsActivity.class.getName(), screen(tapRow(dashboard, "About Us")));
		assertEquals(PushMessageListActivity.class.getName(), screen(tapRow(dashboard, "Messages")));
		// Contact Us passes its page address unchanged as the B_KEY_URL extra. The Website row's
		// page, once opened, loads the root of the address held in the brivolin.server system
		// property.
		assertEquals("http://desertvalleywellness.example/contact-us",
				tapRow(dashboard, "Contact Us").getStringExtra("B_KEY_URL"));
		Activity website = open(tapRow(dashboard, "Website"));
		assertEquals(System.getProperty("brivolin.server") + "/",
				shadowOf((WebView) website.findViewById(R.id.bari_webview)).getLastLoadedUrl());

		ResolveInfo mail = new ResolveInfo();
		mail.activityInfo = new ActivityInfo();
		mail.activityInfo.packageName = "com.example.mail";
		mail.activityInfo.name = "com.example.mail.ComposeMailActivity";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
		// Feedback first shows a notice dialog. The email intent starts only after the positive
		// button, and it goes to the registered compose activity with the clinic's feedback
		// address as the first recipient.
		assertTrue(shadowOf(menu(dashboard)).findItemContainingText("Feedback").performClick());
		assertTrue(dialogMessage().startsWith("This is for specific feedback"));
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		Intent email = nextStarted(dashboard);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("com.example.mail.ComposeMailActivity", screen(email));
		assertEquals("feedback@clinic.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void theWebViewShowsClinicPagesFromTheServerSetting() {
		registerNewUser("web@example.com");
		// The given address names another host, yet the loaded URL keeps only its path
		// (/seminar/online.html) on the brivolin.server base.
		Activity page = open(new Intent(app, BariWebViewActivity.class).putExtra("B_KEY_URL",
				"http://www.service.example/seminar/online.html"));

		assertEquals(System.getProperty("brivolin.server") + "/seminar/online.html",
				shadowOf((WebView) page.findViewById(R.id.bari_webview)).getLastLoadedUrl());
	}

	@Test
	public void myJourneySavesTheStartAndCurrentWeights() {
		Intent intent = registerNewUser("weights@example.com");
		String userId = PreferenceUtils.getUserID(app);
		// Two weigh-ins, 30 days apart, are posted straight to the server before the dashboard
		// opens. The dashboard must pull them and store the older one as the start weight and the
		// newer one as the current weight.
		new CommonPostMethodBarriapp().weigh_me(userId, "250", LocalDate.now().minusDays(30).toString());
		new CommonPostMethodBarriapp().weigh_me(userId, "240.5", LocalDate.now().toString());
		open(intent);

		// The current weight is saved by background work after opening and stays empty until then,
		// hence the wait. "250" comes back as "250.0" while "240.5" is stored as given.
		waitUntil(() -> PreferenceUtils.getUserCurrentWeight(app).length() > 0);
		assertEquals("250.0", PreferenceUtils.getUserStartWeight(app));
		assertEquals("240.5", PreferenceUtils.getUserCurrentWeight(app));
	}

	@Test
	public void bottomButtonsOpenTheirPages() {
		Activity dashboard = open(registerNewUser("bottom@example.com"));
		// Every click is followed by nextStarted, so each check reads the intent that this click
		// started and not one left over from before.
		click(dashboard, R.id.bottom_layout_1);
		Intent facebook = nextStarted(dashboard);
		assertEquals(BariWebViewActivity.class.getName(), screen(facebook));
		assertEquals("https://www.facebook.com/DesertValleyWellness", facebook.getStringExtra("B_KEY_URL"));
		click(dashboard, R.id.home_my_journey);
		assertEquals(MyJourneyScreenFirst.class.getName(), screen(nextStarted(dashboard)));
		click(dashboard, R.id.home_timeline);
		assertEquals(TimeLineGallery.class.getName(), screen(nextStarted(dashboard)));

		// Once offline, bottom_layout_7 shows the OFFLINE dialog and starts no activity.
		offline();
		click(dashboard, R.id.bottom_layout_7);
		assertEquals(OFFLINE, dialogMessage());
		assertNull(shadowOf(dashboard).getNextStartedActivity());
	}

	@Test
	public void thePlusButtonAsksConsentOnceThenOpensTheTrackerMenu() {
		Activity dashboard = open(registerNewUser("plus@example.com"));
		// The first tap shows a consent dialog while the tracker's first-time flag is still true.
		// Accepting it leaves the arc menu open for the loop's first item, which is why the plus
		// button is clicked again only from the second item on.
		click(dashboard, R.id.home_btn_pluse);
		assertTrue(dialogMessage().startsWith("This nutrition tracker syncs"));
		assertTrue(PreferenceUtils.getTrackerFirstTym(app));
		clickDialog(AlertDialog.BUTTON_POSITIVE);

		// Arc items 0 to 2 open the tracker home, carrying these module names in B_Key_Value, in
		// this order.
		String[] modules = { "Summary_Module", "Water_Module", "Food_Diary_Module" };
		for (int i = 0; i < modules.length; i++) {
			if (i > 0) {
				click(dashboard, R.id.home_btn_pluse);
			}
			tapArcItem(i);
			Intent tracker = nextStarted(dashboard);
			assertEquals(NutritionTrackerHome.class.getName(), screen(tracker));
			assertEquals(modules[i], tracker.getStringExtra(NutritionTrackerHome.B_Key_Value));
		}
		// Item 3 opens a dialog of exercise kinds: the aerobic choice must start ExerciseActivity
		// and the strength choice StrengthActivity.
		int[] exercises = { R.id.textView_aerobic, R.id.textView_strength };
		for (int choice : exercises) {
			click(dashboard, R.id.home_btn_pluse);
			tapArcItem(3);
			assertTrue(ShadowDialog.getLatestDialog().findViewById(choice).performClick());
			assertEquals((choice == R.id.textView_aerobic ? ExerciseActivity.class
					: StrengthActivity.class).getName(), screen(nextStarted(dashboard)));
		}
		// Item 4 opens the weigh-in screen, and item 5 opens the journal on its JOURNAL_First
		// fragment.
		click(dashboard, R.id.home_btn_pluse);
		tapArcItem(4);
		assertEquals(WeighMeActivity.class.getName(), screen(nextStarted(dashboard)));
		click(dashboard, R.id.home_btn_pluse);
		tapArcItem(5);
		Intent journal = nextStarted(dashboard);
		assertEquals(JournalActivity.class.getName(), screen(journal));
		assertEquals("JOURNAL_First", journal.getStringExtra(JournalActivity.B_fragment_Value));
	}

	@Test
	public void theDashboardRegistersForPushAndTellsTheServer() {
		open(registerNewUser("push@example.com"));

		// The login request goes out in the background, so the test waits until the server has
		// recorded one.
		waitUntil(() -> server.lastRequest("login_new") != null);
		JSONObject login = server.lastRequest("login_new");
		// The registration id must start with the sender id and match what GCMRegistrar stored. It
		// must also be sent as device_token together with the stored user id.
		assertTrue(PushNotificationUtils.registrationId.startsWith(PushNotificationUtils.GCM_SENDERID));
		assertEquals(GCMRegistrar.getRegistrationId(app), PushNotificationUtils.registrationId);
		assertEquals(PushNotificationUtils.registrationId, login.optString("device_token"));
		assertEquals(PreferenceUtils.getUserID(app), login.optString("user_id"));
	}

	@Test
	public void anEventNextWeekIsRemindedTheDayBeforeAndListedInTheMessages() throws Exception {
		// The dashboard asks for this month's events: take a zone where this month still holds
		// an event whose reminder is to come (of two zones 26 hours apart, one always does).
		LocalDate date = null;
		// Worked case: at 10:00 on the 31st in Etc/GMT+12 (UTC-12), the date clamps to the 31st
		// and its reminder at 23:00 on the 30th is already past, so the loop moves on. In
		// Etc/GMT-14 (UTC+14) it is then 12:00 on the 1st, the date is the 8th, and the reminder
		// at 23:00 on the 7th is still ahead.
		for (String id : new String[] { "Etc/GMT+12", "Etc/GMT-14" }) {
			TimeZone.setDefault(TimeZone.getTimeZone(id));
			LocalDate today = LocalDate.now(), lastDay = today.withDayOfMonth(today.lengthOfMonth());
			// Seven days ahead, clamped to the month's last day so the event stays within the
			// month the dashboard asks for.
			date = today.plusDays(7).isAfter(lastDay) ? lastDay : today.plusDays(7);
			// The five-minute margin keeps the reminder ahead of the clock while the test runs. If
			// neither zone passes, the second zone and its date are kept.
			if (date.minusDays(1).atTime(23, 0).isAfter(LocalDateTime.now().plusMinutes(5))) {
				break;
			}
		}
		server.addEvent(new JSONObject().put("id", "90").put("title", "Walk Club")
				.put("date", date.toString()).put("time", "23:00"));
		// menu() serves here only as a wait for the dashboard to finish loading before the alarms
		// are read.
		menu(open(registerNewUser("events@example.com")));

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm reminder = null;
		// Finds the alarm by the title extra of its saved intent. If several match, the last one
		// wins; if none does, reminder stays null and the assertion below cannot pass.
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if ("Walk Club".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("title"))) {
				reminder = alarm;
			}
		}
		// The expected trigger is 23:00 on the day before the event, in the default zone chosen
		// above, as epoch milliseconds.
		assertEquals(date.minusDays(1).atTime(23, 0).atZone(ZoneId.systemDefault()).toInstant()
				.toEpochMilli(), reminder.triggerAtTime);
		assertEquals(AlarmReceiver.class.getName(), screen(shadowOf(reminder.operation).getSavedIntent()));

		// Firing the alarm and idling runs AlarmReceiver, which posts a notification reading
		// "Reminder " plus the title and starts a service. Robolectric does not run started
		// services by itself, so that service is run here by hand.
		alarms.fireAlarm(reminder);
		idle();
		Notification shown = shadowOf((NotificationManager) app.getSystemService(
				Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("Reminder Walk Club", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
		Intent send = shadowOf(app).getNextStartedService();
		Robolectric.buildIntentService(NotificationSendToServerService.class, send).create().get()
				.onHandleIntent(send);

		// The messages list fills in the background, so each check lays its rows out again before
		// looking for the reminder text.
		ListView messages = start(PushMessageListActivity.class)
				.findViewById(R.id.resource_scr_listV);
		waitUntil(() -> {
			shadowOf(messages).populateItems();
			return shadowOf(messages).findItemContainingText("Reminder Walk Club") != null;
		});
	}

	@Test
	public void aFiredReminderLetsTheScreenSleepAgain() {
		// Sends the reminder broadcast directly, without any alarm being scheduled; idle() lets
		// the receiver run.
		app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("title", "Walk Club"));
		idle();
		// The receiver holds a wake lock that is released once a minute of main-looper time has
		// passed.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void theFrameButtonsNavigate() {
		registerNewUser("frame@example.com");
		// Both base frames are checked the same way. Settings opens SettingActivity, home starts
		// the dashboard and finishes the page, and back only finishes it.
		Intent pageIntent = new Intent(app, BariWebViewActivity.class).putExtra("B_KEY_URL",
				"http://desertvalleywellness.example/");
		Activity page = open(pageIntent);
		click(page, R.id.base_layout_my_setting_imageview);
		assertEquals(SettingActivity.class.getName(), screen(nextStarted(page)));
		click(page, R.id.base_layout_callTop);
		// The call button asks first; the positive button then starts ACTION_CALL with the number
		// in a tel: URI.
		assertEquals("Call (555) 010-0100", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		Intent call = nextStarted(page);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:(555) 010-0100", call.getDataString());
		click(page, R.id.base_layout_my_Home_imageview);
		assertEquals(DashboardActivity.class.getName(), screen(nextStarted(page)));
		assertTrue(page.isFinishing());
		// A new page is opened because the first one is already finishing after the home button.
		Activity other = open(pageIntent);
		click(other, R.id.base_layout_back_imageview);
		assertTrue(other.isFinishing());

		// SecondBase uses its own sebase_ view ids for the same settings, home and back buttons.
		Activity second = start(SecondBase.class);
		click(second, R.id.sebase_layout_my_setting_imageview);
		assertEquals(SettingActivity.class.getName(), screen(nextStarted(second)));
		click(second, R.id.sebase_layout_my_Home_imageview);
		assertEquals(DashboardActivity.class.getName(), screen(nextStarted(second)));
		assertTrue(second.isFinishing());
		Activity secondOther = start(SecondBase.class);
		click(secondOther, R.id.sebase_layout_back_imageview);
		assertTrue(secondOther.isFinishing());
	}
}
