/*
 * Covers the dashboard's secondary screens, none of which the dashboard's bottom list shows, by
 * rerouting a tap through tapAs. tapAs swaps the public static label field of the target row for
 * the Website row's label, taps that row and then restores the field. The tests then open the
 * launched screen and check three things: what it shows against the server's answers, what it
 * sends, and where its buttons lead.
 */
package com.brivolin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivolin.main.util.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends AppDriver {

	/**
	 * The dashboard lists none of these rows; its handler dispatches on the public label fields,
	 * so for one tap the Website row carries the label of the row under test.
	 */
	private static Intent tapAs(Activity dashboard, String labelField) throws Exception {
		// The label fields are static, so the swap is seen by the dashboard's click handler; the
		// original value is kept so it can be put back.
		Field label = DashboardActivity.class.getField(labelField);
		Object own = label.get(null);
		label.set(null, DashboardActivity.List_WEBSITE);
		try {
			ListView menu = dashboard.findViewById(R.id.dashboard_LY_Bottom_listView);
			waitUntil(() -> shows(menu, DashboardActivity.List_WEBSITE));
			assertTrue(shadowOf(menu).findItemContainingText(DashboardActivity.List_WEBSITE).performClick());
		} finally {
			// Restored in finally so a failed wait or tap cannot leave the label changed for later
			// tests; nextStarted is read only after the restore.
			label.set(null, own);
		}
		return nextStarted(dashboard);
	}

	private static boolean shows(ListView list, String text) {
		if (list.getAdapter() == null) {
			return false;
		}
		// populateItems has the shadow create the list's rows before searching them, and a list
		// without an adapter yet counts as not showing the text.
		shadowOf(list).populateItems();
		return shadowOf(list).findItemContainingText(text) != null;
	}

	@Test
	public void theCalendarShowsTheMonthsEventsAndStepsMonths() throws Exception {
		// The added event falls on the 15th of next month, so it must be absent from this month
		// and appear only after stepping forward.
		LocalDate today = LocalDate.now(), next = today.plusMonths(1).withDayOfMonth(15);
		server.addEvent(new JSONObject().put("id", "91").put("title", "Walk Club")
				.put("date", next.toString()).put("venue", "Park"));
		Activity calendar = open(tapAs(open(registerNewUser("calendar@example.com")), "List_Calendar"));
		ListView events = calendar.findViewById(R.id.calendar_listview);
		TextView month = calendar.findViewById(R.id.calendar_txt_month);
		DateTimeFormatter title = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US);

		// Event rows read title, date with time, then venue, one per line; the added event has no
		// time, which leaves a blank after its date.
		waitUntil(() -> shows(events, "Free Seminar\n" + today + " 19:00\nMain Clinic, Suite 200"));
		assertEquals(today.format(title), month.getText().toString());
		assertFalse(shows(events, "Walk Club"));
		click(calendar, R.id.calendar_btn_next);
		waitUntil(() -> shows(events, "Walk Club\n" + next + " \nPark"));
		assertEquals(next.format(title), month.getText().toString());
		click(calendar, R.id.calendar_btn_prev);
		click(calendar, R.id.calendar_btn_prev);
		LocalDate previous = today.minusMonths(1);
		// Stepping back twice from next month lands on last month, which is requested as the month
		// number without padding, a dash and the year.
		waitUntil(() -> (previous.getMonthValue() + "-" + previous.getYear())
				.equals(server.lastRequest("calendar").optString("month")));
		assertEquals(previous.format(title), month.getText().toString());
		assertEquals(PreferenceUtils.getUserID(app), server.lastRequest("calendar").optString("user_id"));

		offline();
		// Offline, the next button leaves the title on the previous month and the month title does
		// not advance.
		click(calendar, R.id.calendar_btn_next);
		assertEquals(previous.format(title), month.getText().toString());
	}

	@Test
	public void anAppointmentNeedsItsFieldsAndShowsTheServersAnswer() throws Exception {
		Activity form = open(tapAs(open(registerNewUser("appointment@example.com")),
				"List_Make_An_Appointment"));
		type(form, R.id.appointment_group_type, "Support group");
		type(form, R.id.appointment_date_time, "2030-05-02 10:00");
		type(form, R.id.appointment_scheduled_with, "Dr. Reyes");
		type(form, R.id.appointment_place, "Main Clinic");
		click(form, R.id.appointment_btn_send);
		// With every other field filled, a missing purpose alone blocks the request.
		assertEquals("Please enter the purpose.", dialogMessage());
		assertNull(server.lastRequest("appointment"));

		type(form, R.id.appointment_purpose, "Follow-up");
		click(form, R.id.appointment_btn_send);
		waitUntil(() -> "Your appointment request has been sent. We will call you to confirm."
				.equals(dialogMessage()));
		JSONObject sent = server.lastRequest("appointment");
		assertEquals(PreferenceUtils.getUserID(app), sent.optString("user_id"));
		assertEquals("Follow-up", sent.optString("purpose"));
		// The server's reply message is shown, and the fields reach the request as typed.
		assertEquals("2030-05-02 10:00", sent.optString("date_time"));
	}

	@Test
	public void aTappedLocationOpensInTheMapApp() throws Exception {
		Activity map = open(tapAs(open(registerNewUser("map@example.com")), "List_Map"));
		ListView places = map.findViewById(R.id.bari_list_listView);
		waitUntil(() -> shows(places, "Desert Valley Wellness, East Valley\n1820 Canyon Drive"));

		shadowOf(places).clickFirstItemContainingText("East Valley");
		Intent geo = nextStarted(map);
		assertEquals(Intent.ACTION_VIEW, geo.getAction());
		// The place label is URL-encoded into the query after the coordinates, which repeat those
		// of the geo part.
		assertEquals("geo:33.4152,-111.8315?q=33.4152,-111.8315(Desert%20Valley%20Wellness%2C%20East%20Valley)",
				geo.getDataString());
	}

	@Test
	public void theThreeListsShowTheResponseTheyAreHanded() throws Exception {
		Activity dashboard = open(registerNewUser("lists@example.com"));
		// Each row holds the label field to reroute, the expected screen class, the text of a list
		// item, and the start of the dialog that tapping the item opens.
		String[][] lists = {
				{ "List_Weight_Loss_Surgery", "WeightLossListActivity", "Before surgery", "You will meet our dietitian" },
				{ "List_Vitamins_Supplements", "VitaminsListActivity", "Sleeve Gastrectomy", "About three quarters" },
				{ "List_FAQs", "FaqListActivity", "How long is the recovery?", "Walking starts the day" } };
		for (String[] list : lists) {
			Intent intent = tapAs(dashboard, list[0]);
			assertEquals("com.brivolin.main." + list[1], intent.getComponent().getClassName());
			ListView items = open(intent).findViewById(R.id.bari_list_listView);
			assertTrue(shows(items, list[2]));
			shadowOf(items).clickFirstItemContainingText(list[2]);
			assertTrue(dialogMessage(), dialogMessage().startsWith(list[3]));
		}
	}

	@Test
	public void askOurDietitianShowsTheClinicsFirstDietitian() throws Exception {
		Activity ask = open(tapAs(open(registerNewUser("dietitian@example.com")), "List_Ask_Dietitian"));
		waitUntil(() -> "Karen Moore".equals(text(ask, R.id.ask_ditician_name)));
		assertEquals("(555) 555-0134", text(ask, R.id.ask_ditician_phone));
	}

	@Test
	public void theOnlineSeminarOpensItsPage() throws Exception {
		Intent page = tapAs(open(registerNewUser("seminar@example.com")), "List_Online_Seminar");
		assertEquals(BariWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://www.service.example/seminar/online.html", page.getStringExtra("B_KEY_URL"));
		// Opening the seminar also sends a supportGroup request with menu_id 5, and the page URL
		// arrives as the B_KEY_URL extra.
		assertEquals("5", server.lastRequest("supportGroup").optString("menu_id"));
	}

	@Test
	public void afterTheVideoYesAsksTheClinicToGetInTouch() throws Exception {
		Activity dashboard = open(registerNewUser("video@example.com"));
		Intent video = tapAs(dashboard, "List_Support_Group");
		// The activity manager is made to report the video screen as the top task before the
		// player opens.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = video.getComponent();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		Activity player = open(video);
		assertEquals(System.getProperty("brivolin.server") + "/apps/What_To_Expect.mp4",
				shadowOf((VideoView) player.findViewById(R.id.bari_videoview)).getVideoURIString());

		// Back does not leave the player: it asks whether the clinic should get in touch and keeps
		// the activity open, while the settings icon still works.
		click(player, R.id.base_layout_back_imageview);
		assertEquals("Thank you for viewing our video! Would you like us to contact you with more information?",
				dialogMessage());
		assertFalse(player.isFinishing());
		click(player, R.id.base_layout_my_setting_imageview);
		assertEquals(SettingActivity.class.getName(), nextStarted(player).getComponent().getClassName());

		// Yes sends seminarEmail with the user's id and shows a thank-you; dismissing that with
		// the negative button returns to the dashboard and finishes the player.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> "Thank You".equals(dialogMessage()));
		assertEquals(PreferenceUtils.getUserID(app), server.lastRequest("seminarEmail").optString("user_id"));
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(DashboardActivity.class.getName(), nextStarted(player).getComponent().getClassName());
		assertTrue(player.isFinishing());
	}
}
