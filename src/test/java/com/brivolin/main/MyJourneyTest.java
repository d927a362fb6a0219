/*
 * Drives the weight journey screens through the shared AppDriver helpers. janesDashboard registers
 * a user, switches to the seeded user id and waits for the dashboard to store the current weight,
 * and every test builds on that state. The wheel tests tap segments and read the one shared result
 * field. The chart tests save or edit weights and read rows straight from the list adapter. The
 * later tests check that the profile, timeline pictures and journal sliders come back from
 * storage, cache or a restart.
 */
package com.brivolin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.PreferenceUtils;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyJourneyTest extends AppDriver {

	/**
	 * A new install gets past the licence, then the app is signed in as the stand-in's seeded
	 * patient Jane Carter (user 1, weights 262 down to 219 today, target 160, height 65). Returns
	 * the dashboard once it has stored her journey.
	 */
	private Activity janesDashboard() {
		Intent dashboard = registerNewUser("jane.test@example.com");
		// The id is set after registration and before the dashboard opens, so the dashboard loads
		// the seeded user's records instead of the new account's.
		PreferenceUtils.setUserID(app, "1");
		Activity activity = open(dashboard);
		waitUntil(() -> PreferenceUtils.getUserCurrentWeight(app).length() > 0);
		return activity;
	}

	/**
	 * Opens the wheel from the dashboard tile and waits for the header to show the full name,
	 * which marks that the wheel's data has arrived.
	 */
	private Activity janesWheel() {
		Activity dashboard = janesDashboard();
		click(dashboard, R.id.home_my_journey);
		Activity wheel = open(nextStarted(dashboard));
		waitUntil(() -> text(wheel, R.id.txt_name).equals("Jane Carter"));
		return wheel;
	}

	/**
	 * Every segment writes to the same result field, so the text read here belongs only to the
	 * segment just tapped.
	 */
	private static String segment(Activity wheel, int id) {
		click(wheel, id);
		return text(wheel, R.id.txtxfor_result);
	}

	/**
	 * The centre button's target depends on the segment tapped before it, so that tap must come
	 * first.
	 */
	private static Intent centre(Activity wheel, int segmentId) {
		click(wheel, segmentId);
		click(wheel, R.id.blue_btnintent_editPfofile);
		return nextStarted(wheel);
	}

	/**
	 * Builds a fresh row through the adapter with no recycled view, so the value comes from the
	 * adapter's data whether or not the row is on screen.
	 */
	private static String chartWeight(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.textView_weight))
				.getText().toString();
	}

	private static TextView slotText(Gallery gallery, int slot) {
		return (TextView) gallery.getAdapter().getView(slot, null, gallery).findViewById(R.id.row_myjourneyTextView);
	}

	/**
	 * The image view's tag carries the picture address, and a null tag means the slot has no
	 * picture yet.
	 */
	private static Object slotPicture(Gallery gallery, int slot) {
		return gallery.getAdapter().getView(slot, null, gallery).findViewById(R.id.row_myjourneyImageView).getTag();
	}

	@Test
	public void theWheelShowsTheJourneyAndTodaysLogs() {
		Activity wheel = janesWheel();

		assertEquals("219 lbs", text(wheel, R.id.txtxfor_result));
		assertEquals("160 lbs", segment(wheel, R.id.target_weight_img));
		assertEquals("262 lbs", segment(wheel, R.id.starting_weight_img));
		// Weight lost is the start weight minus the current weight: 262 − 219 = 43.
		assertEquals("43 lbs", segment(wheel, R.id.weight_loss_img1));
		// Matches 703 × 219 / 65² = 36.44, shown to one decimal.
		assertEquals("36.4", segment(wheel, R.id.bmr_img));
		// Nothing has been logged for today in food or exercise, so both calorie segments read 0.
		assertEquals("0", segment(wheel, R.id.current_nut_img));
		assertEquals("0", segment(wheel, R.id.img_exercise));
		assertEquals("219 lbs", segment(wheel, R.id.current_weight_img));
	}

	@Test
	public void theCentreButtonOpensTheScreenOfTheSegmentTappedLast() {
		Activity wheel = janesWheel();

		// Each centre call taps its own segment first, so the destination follows the segment
		// tapped last, whatever was tapped earlier.
		assertEquals(WeighMeActivity.class.getName(), screen(centre(wheel, R.id.current_weight_img)));
		assertEquals(SettingActivity.class.getName(), screen(centre(wheel, R.id.target_weight_img)));
		assertEquals(SettingActivity.class.getName(), screen(centre(wheel, R.id.starting_weight_img)));
		for (int calories : new int[] { R.id.current_nut_img, R.id.img_exercise }) {
			Intent diary = centre(wheel, calories);
			assertEquals(NutritionTrackerHome.class.getName(), screen(diary));
			assertEquals("Food_Diary_Module", diary.getStringExtra(NutritionTrackerHome.B_Key_Value));
		}
		// The weight-loss segment launches nothing directly: the centre button first asks whether
		// to edit the profile, and the negative button is what opens the profile screen.
		click(wheel, R.id.weight_loss_img1);
		click(wheel, R.id.blue_btnintent_editPfofile);
		assertEquals("Edit Your Profile ?", dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(MeAndMysergery.class.getName(), screen(nextStarted(wheel)));
	}

	@Test
	public void aWeightSavedTodayComesFirstOnTheChart() {
		janesDashboard();
		Activity weighMe = start(WeighMeActivity.class);
		type(weighMe, R.id.weigh_me_weight, "215.5");
		click(weighMe, R.id.weigh_me_save);
		waitUntil(() -> "Your weight has been saved.".equals(dialogMessage()));
		// The save sends today's date in the same form as getCurrentDate(0)[1], and it also
		// updates the stored current weight.
		assertEquals(AppUtility.getCurrentDate(0)[1], server.lastRequest("weigh_me").optString("date"));
		assertEquals("215.5", PreferenceUtils.getUserCurrentWeight(app));

		click(weighMe, R.id.weigh_me_chart);
		Activity chart = open(nextStarted(weighMe));
		ListView list = (ListView) chart.findViewById(R.id.listView_chart);
		waitUntil(() -> list.getAdapter() != null);
		// Rows run newest first: today's 215.5 replaces today's earlier 219 rather than sitting
		// beside it, 221 comes next, and the starting 262 is last.
		assertEquals("215.5", chartWeight(list, 0));
		assertEquals("221", chartWeight(list, 1));
		assertEquals("262", chartWeight(list, list.getAdapter().getCount() - 1));
	}

	@Test
	public void aWeightThatIsNoNumberIsNotSent() {
		janesDashboard();
		Activity weighMe = start(WeighMeActivity.class);
		type(weighMe, R.id.weigh_me_weight, "heavy");
		click(weighMe, R.id.weigh_me_save);

		assertEquals("Please enter your weight.", dialogMessage());
		assertNull(server.lastRequest("weigh_me"));
	}

	@Test
	public void anEditedWeightReachesTheChart() {
		janesDashboard();
		Activity chart = start(ChartPage.class);
		ListView list = (ListView) chart.findViewById(R.id.listView_chart);
		waitUntil(() -> list.getAdapter() != null);
		list.performItemClick(null, 1, 1);
		Intent edit = nextStarted(chart);
		assertEquals("221", edit.getStringExtra("Weight"));

		Activity editor = open(edit);
		type(editor, R.id.weigh_me_weight, "223");
		click(editor, R.id.weigh_me_save);
		waitUntil(editor::isFinishing);
		// Editing keeps the entry's own date, seven days before today, not the day of the edit.
		assertEquals(AppUtility.getCurrentDate(-7)[1], server.lastRequest("weigh_me").optString("date"));
		// The editor's result is handed to the chart by hand, and the chart then reloads so that
		// row 1 shows 223.
		shadowOf(chart).receiveResult(edit, shadowOf(editor).getResultCode(), null);
		waitUntil(() -> chartWeight(list, 1).equals("223"));

		list.performItemClick(null, 0, 0);
		Activity today = open(nextStarted(chart));
		type(today, R.id.weigh_me_weight, "210");
		click(today, R.id.weigh_me_save);
		waitUntil(today::isFinishing);
		// Saving 210 over today's entry makes it the current weight: 703 × 210 / 65² = 34.94,
		// shown as 34.9.
		assertEquals("34.9", segment(start(MyJourneyScreenFirst.class), R.id.bmr_img));
	}

	@Test
	public void theChartShowsItsOwnCacheAfterAboutUsCachedItsPage() {
		janesDashboard();
		Activity chart = start(ChartPage.class);
		waitUntil(() -> ((ListView) chart.findViewById(R.id.listView_chart)).getAdapter() != null);
		Activity aboutUs = start(AboutUsActivity.class);
		waitUntil(() -> text(aboutUs, R.id.about_us_titletxt).trim().equals("Desert Valley Wellness"));

		// Offline, the chart must show its own cached rows, led by today's 219, even though the
		// about-us screen cached its page after the chart did.
		offline();
		ListView cached = (ListView) start(ChartPage.class).findViewById(R.id.listView_chart);
		assertEquals("219", chartWeight(cached, 0));
	}

	@Test
	public void aSavedProfileIsReadBackThroughMyJourney() {
		janesDashboard();
		Activity settings = start(SettingActivity.class);
		click(settings, R.id.setting_page_ParsonalInfobtn);
		Activity profile = open(nextStarted(settings));
		assertEquals("Carter", text(profile, R.id.me_last_name));
		type(profile, R.id.me_last_name, "Brooks");
		((Spinner) profile.findViewById(R.id.me_surgery_type)).setSelection(0);
		type(profile, R.id.me_password, "jane2025");
		click(profile, R.id.me_btn_save);
		waitUntil(profile::isFinishing);
		assertEquals("Brooks", PreferenceUtils.getUserLastName(app));

		// Reopened screens must show the saved values: the wheel header shows the new last name,
		// and the profile spinner keeps index 0, which reads Gastric Bypass.
		Activity wheel = start(MyJourneyScreenFirst.class);
		waitUntil(() -> text(wheel, R.id.txt_name).equals("Jane Brooks"));
		Activity again = start(MeAndMysergery.class);
		assertEquals("Brooks", text(again, R.id.me_last_name));
		assertEquals("Gastric Bypass", ((Spinner) again.findViewById(R.id.me_surgery_type)).getSelectedItem());
	}

	@Test
	public void aProfileWithoutEmailIsNotSent() {
		janesDashboard();
		Activity profile = start(MeAndMysergery.class);
		type(profile, R.id.me_email, "");
		type(profile, R.id.me_password, "jane2025");
		click(profile, R.id.me_btn_save);

		assertEquals("Please enter your email.", dialogMessage());
		assertNull(server.lastRequest("edit_profile"));
	}

	@Test
	public void theTimelineShowsTheJourneysPicturesInTheirSlots() {
		Activity dashboard = janesDashboard();
		click(dashboard, R.id.home_timeline);
		Activity timeline = open(nextStarted(dashboard));
		Gallery gallery = (Gallery) timeline.findViewById(R.id.timeline_galleryview);
		waitUntil(() -> slotPicture(gallery, 0) != null);

		String pictures = "http://www.clinicapp.example/apps/uploads/journey/";
		// The gallery has 14 slots even though only some hold pictures; empty slots such as 1 and
		// 13 show the add picture text.
		assertEquals(14, gallery.getAdapter().getCount());
		assertEquals(pictures + "jane_before.png", slotPicture(gallery, 0));
		assertEquals("add picture", slotText(gallery, 1).getText().toString());
		assertEquals(pictures + "jane_month6.png", slotPicture(gallery, 2));
		assertEquals("add picture", slotText(gallery, 13).getText().toString());
		// Offline, a newly started timeline must fill slot 2 from what the first load cached.
		offline();
		Gallery cached = (Gallery) start(TimeLineGallery.class).findViewById(R.id.timeline_galleryview);
		assertEquals(pictures + "jane_month6.png", slotPicture(cached, 2));
	}

	@Test
	public void theJournalKeepsTodaysValuesAcrossARestart() {
		registerNewUser("journal@example.com");
		// The journal opens on its first fragment through the B_fragment_Value extra, and the same
		// intent is reused for the restart.
		Intent journal = new Intent(app, JournalActivity.class).putExtra(JournalActivity.B_fragment_Value, "JOURNAL_First");
		ActivityController<JournalActivity> first = Robolectric.buildActivity(JournalActivity.class, journal).setup();
		((SeekBar) first.get().findViewById(R.id.journal_hunger_seekbar)).setProgress(7);
		((SeekBar) first.get().findViewById(R.id.journal_happiness_seekbar)).setProgress(3);
		// The first activity is fully torn down, so the second can only get the slider values from
		// what was saved.
		first.pause().stop().destroy();

		Activity again = open(journal);
		assertEquals(7, ((SeekBar) again.findViewById(R.id.journal_hunger_seekbar)).getProgress());
		assertEquals(3, ((SeekBar) again.findViewById(R.id.journal_happiness_seekbar)).getProgress());
	}
}
