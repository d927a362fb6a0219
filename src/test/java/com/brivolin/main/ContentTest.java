/*
 * Robolectric tests of the content screens. Each test registers a new user against the
 * ClinicServer the base class starts, opens a screen and waits for its list or text to fill. It
 * then checks the rows, the extras of the intent a tap starts, the screen that intent opens and
 * the picture urls requested. Several tests load once online, then go offline or point the app at
 * a closed port and load again, to check that the cached copy is shown and kept. listWith, row and
 * tap wait for a list's adapter before reading or clicking a row.
 */
package com.brivolin.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivolin.main.util.CacheUtils;
import com.brivolin.webService.ServerCommunication;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentTest extends AppDriver {

	/**
	 * Prefix of the picture urls the paperwork screens request; assertPicture compares the full
	 * url.
	 */
	private static final String THUMB = "http://www.clinicapp.example/apps/uploads/recipe/thumb/";
	/**
	 * Prefix of the profile picture urls of dieticians and surgeons.
	 */
	private static final String PROFILE = "http://www.clinicapp.example/apps/uploads/profile/";

	/** The list, once it has a row at position. */
	private static AdapterView<?> listWith(Activity activity, int listId, int position) {
		AdapterView<?> list = activity.findViewById(listId);
		// Waits until the adapter has more than position rows; position 2 needs at least 3.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		return list;
	}

	/** The text the row at position shows. */
	private static String row(Activity activity, int listId, int position, int textId) {
		AdapterView<?> list = listWith(activity, listId, position);
		// Builds the row through the adapter with no recycled view, so its text can be read even
		// when the list hasn't laid that row out.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	private static Intent tap(Activity activity, int listId, int position) {
		AdapterView<?> list = listWith(activity, listId, position);
		// The position doubles as the row id. getChildAt gives null for a row not laid out.
		list.performItemClick(list.getChildAt(position), position, position);
		return nextStarted(activity);
	}

	/** The picture was asked for at url and a bitmap from the stand-in arrived. */
	private static void assertPicture(ImageView view, String url) {
		// The tag shows which url was requested. The wait then holds until a BitmapDrawable 32
		// pixels wide has been set.
		assertEquals(url, view.getTag());
		waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 32);
	}

	@Test
	public void aboutUsShowsTheClinicPage() {
		registerNewUser("about@example.com");
		AboutUsActivity about = start(AboutUsActivity.class);
		// The page arrives from a background request, so the title is empty until it lands.
		waitUntil(() -> text(about, R.id.about_us_titletxt).length() > 0);

		// The menu_id the screen sent in its supportGroup request, as the server recorded it.
		assertEquals("13", server.lastRequest("supportGroup").optString("menu_id"));
		assertEquals("Desert Valley Wellness", text(about, R.id.about_us_titletxt).trim());
		assertTrue(text(about, R.id.about_us_destxt).contains("since 2004"));
		assertPicture(about.findViewById(R.id.aboutus_page_imageView),
				"http://www.sample-apps.example/apps/uploads/recipe/thumb/about_us.png");
	}

	@Test
	public void aboutUsShowsTheCachedPageWhileOffline() {
		registerNewUser("cached@example.com");
		AboutUsActivity online = start(AboutUsActivity.class);
		waitUntil(() -> text(online, R.id.about_us_titletxt).length() > 0);
		offline();
		AboutUsActivity offline = start(AboutUsActivity.class);

		// Read right after start with no wait, so the cached page must already show once setup
		// returns.
		assertEquals("Desert Valley Wellness", text(offline, R.id.about_us_titletxt).trim());
		// assertNotEquals also passes when no dialog has shown at all.
		assertNotEquals(OFFLINE, dialogMessage());
	}

	@Test
	public void aboutUsOfflineWithNothingCachedAsksForAConnection() {
		registerNewUser("nocache@example.com");
		// Offline comes after registration, which needs the server; nothing has been cached yet.
		offline();
		start(AboutUsActivity.class);

		assertEquals(OFFLINE, dialogMessage());
	}

	@Test
	public void anAboutUsPageThatIsAUrlOpensInTheWebView() {
		registerNewUser("url@example.com");
		// Writes the cached page directly. With is_url "1" the screen opens the url instead of
		// showing text.
		CacheUtils.setAboutUsData(app, "{\"response\":{\"is_url\":\"1\",\"url\":\"http://www.service.example/about\"}}");
		offline();
		Intent web = nextStarted(start(AboutUsActivity.class));

		assertEquals(BariWebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://www.service.example/about", web.getStringExtra("B_KEY_URL"));
	}

	@Test
	public void anAboutUsUrlThatIsCachedOpensOnceWhileTheRefreshBringsTheSame() throws Exception {
		registerNewUser("urlonce@example.com");
		server.addPage("13", new JSONObject().put("is_url", "1").put("url", "http://www.service.example/about"));
		// The first start opens the url from the download; taking its intent here keeps it out of
		// the check below.
		nextStarted(start(AboutUsActivity.class));
		AboutUsActivity about = start(AboutUsActivity.class);
		// The second start opens the url from the cache at once.
		assertEquals("http://www.service.example/about", nextStarted(about).getStringExtra("B_KEY_URL"));
		// Lets that screen's refresh finish with the same page.
		finishBackgroundWork();

		// The started-screen queue is app-wide, so null means nothing else was started anywhere.
		assertNull(shadowOf(about).getNextStartedActivity());
	}

	@Test
	public void recipesLeadFromCategoryToTheRecipe() {
		registerNewUser("recipes@example.com");
		RecipeCategoryActivity categories = start(RecipeCategoryActivity.class);
		assertEquals("RM3 Breakfast", row(categories, R.id.bari_list_listView, 0, R.id.bari_row_text));
		Intent listIntent = tap(categories, R.id.bari_list_listView, 0);
		// The category's id reaches the recipe list as a string extra.
		assertEquals("1", listIntent.getStringExtra("id"));

		Activity recipes = open(listIntent);
		assertEquals("Greek Yogurt Parfait", row(recipes, R.id.bari_list_listView, 0, R.id.bari_row_text));
		assertEquals("Egg White Veggie Scramble", row(recipes, R.id.bari_list_listView, 1, R.id.bari_row_text));
		Activity detail = open(tap(recipes, R.id.bari_list_listView, 1));

		assertEquals("Egg White Veggie Scramble", text(detail, R.id.receips_details_page_name));
		// The description goes into a WebView as data with a base url, so the last data loaded is
		// checked.
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.receips_details_page_descri))
				.getLastLoadDataWithBaseURL().data.contains("2 tbsp of 1% milk"));
		assertPicture(detail.findViewById(R.id.receips_details_page_imageView),
				"http://www.app-host.example/apps/uploads/recipe/thumb/egg_scramble.png");
	}

	@Test
	public void recipeCategoriesShowFromCacheWhileOffline() {
		registerNewUser("recipecache@example.com");
		// This start only fills the cache; row waits for the first category.
		row(start(RecipeCategoryActivity.class), R.id.bari_list_listView, 0, R.id.bari_row_text);
		offline();

		// Index 2 is the third category, read from the cache while offline.
		assertEquals("HCG Phase 2", row(start(RecipeCategoryActivity.class), R.id.bari_list_listView, 2, R.id.bari_row_text));
		assertNotEquals(OFFLINE, dialogMessage());
	}

	@Test
	public void recipeCategoriesStayWhenTheRefreshFails() throws Exception {
		registerNewUser("recipefail@example.com");
		row(start(RecipeCategoryActivity.class), R.id.bari_list_listView, 0, R.id.bari_row_text);
		serverDown();
		RecipeCategoryActivity categories = start(RecipeCategoryActivity.class);
		// Reads the rows only after the failed refresh has been handled.
		finishBackgroundWork();

		assertEquals("HCG Phase 2", row(categories, R.id.bari_list_listView, 2, R.id.bari_row_text));
	}

	@Test
	public void dischargePaperworkOpensThePaper() {
		registerNewUser("discharge@example.com");
		DischargePaperListActivity list = start(DischargePaperListActivity.class);
		assertEquals("After Sleeve Gastrectomy", row(list, R.id.bari_list_listView, 1, R.id.bari_row_text));
		// The paper's text travels in the "recipe" extra.
		Intent paper = tap(list, R.id.bari_list_listView, 0);
		assertEquals(DischargePaperActivity.class.getName(), paper.getComponent().getClassName());
		assertTrue(paper.getStringExtra("recipe").contains("Sip 1 ounce"));

		Activity shown = open(paper);
		assertEquals("After Gastric Bypass", text(shown, R.id.discharge_details_page_name));
		assertPicture(shown.findViewById(R.id.discharge_details_page_imageView), THUMB + "discharge_bypass.png");
	}

	@Test
	public void dietGuidelinesOpenInThePaperScreen() {
		registerNewUser("diet@example.com");
		PreOpDietListActivity list = start(PreOpDietListActivity.class);
		assertEquals("Clear Liquid Phase", row(list, R.id.bari_list_listView, 1, R.id.bari_row_text));
		Intent guideline = tap(list, R.id.bari_list_listView, 0);
		assertEquals(DischargePaperActivity.class.getName(), guideline.getComponent().getClassName());
		// The extra is a bare file name; the paper screen prefixes it with THUMB.
		assertEquals("diet_preop.png", guideline.getStringExtra("picture"));

		Activity shown = open(guideline);
		assertEquals("Two Weeks Before Surgery", text(shown, R.id.discharge_details_page_name));
		assertPicture(shown.findViewById(R.id.discharge_details_page_imageView), THUMB + "diet_preop.png");
	}

	@Test
	public void beforeAndAfterShowsACaseAndItsFullPicture() {
		registerNewUser("before@example.com");
		BeforeAfterPatientListActivity list = start(BeforeAfterPatientListActivity.class);
		assertEquals("Tom R.", row(list, R.id.bari_list_listView, 1, R.id.bari_row_text));
		assertEquals("21", server.lastRequest("beforeAndAfter").optString("menu_id"));
		Intent caseIntent = tap(list, R.id.bari_list_listView, 1);
		// The position extra is a string.
		assertEquals("1", caseIntent.getStringExtra("position"));

		Activity shown = open(caseIntent);
		AdapterView<?> gallery = shown.findViewById(R.id.before_after_galleryview);
		// The gallery's second item, built through its adapter.
		View after = gallery.getAdapter().getView(1, null, gallery);
		assertEquals("Lost 85 lbs in one year after sleeve gastrectomy.", text(shown, R.id.before_after_titletxt));
		assertEquals("After Surgery", ((TextView) after.findViewById(R.id.row_myjourneyTextView)).getText().toString());
		assertPicture(after.findViewById(R.id.row_myjourneyImageView),
				"http://www.clinic-media.example/apps/uploads/recipe/thumb/after_tom.png");
		Intent full = tap(shown, R.id.before_after_galleryview, 1);
		// The full-picture screen gets the bare file name.
		assertEquals("after_tom.png", full.getStringExtra("image"));

		Activity fullImage = open(full);
		assertPicture(fullImage.findViewById(R.id.before_after_full_image),
				"http://www.clinic-media.example/apps/uploads/recipe/thumb/after_tom.png");
		click(fullImage, R.id.base_layout_full_image_close);
		// The close button finishes the full-picture screen.
		assertTrue(fullImage.isFinishing());
	}

	@Test
	public void theFullPictureIsFetchedWithTheSignInHeader() throws Exception {
		// Calls the picture loader directly, without a screen or registration.
		assertEquals(32, BeforeAfterFullImageActivity.drawableWidht(ServerCommunication.forServer(
				"http://www.clinic-media.example/apps/uploads/recipe/thumb/after_tom.png")).getWidth());
	}

	@Test
	public void aDieticianCanBeCalledOrWritten() {
		registerNewUser("dietician@example.com");
		DiticianListActivity list = start(DiticianListActivity.class);
		assertEquals("Luis", row(list, R.id.recipes_listview, 1, R.id.row_text_recipes));
		Intent ask = tap(list, R.id.recipes_listview, 0);
		// Ditician_Info carries eleven entries.
		assertEquals(11, ask.getStringArrayExtra("Ditician_Info").length);

		Activity shown = open(ask);
		assertEquals("Karen Moore", text(shown, R.id.ask_ditician_name));
		assertEquals("Registered Dietitian", text(shown, R.id.ask_ditician_title));
		assertEquals("Desert Valley Wellness", text(shown, R.id.ask_ditician_business));
		// The address view shows the street line, a newline, then the city and postal code.
		assertEquals("4410 Mesa Road, Suite 200\nPhoenix 85016", text(shown, R.id.ask_ditician_address));
		assertTrue(text(shown, R.id.ask_ditician_about).startsWith("Karen plans"));
		assertPicture(shown.findViewById(R.id.ask_ditician_imageView), PROFILE + "dietitian_moore.png");
		click(shown, R.id.ask_ditician_phone);
		Intent call = nextStarted(shown);
		// ACTION_DIAL opens the dialler with the number filled in and doesn't place the call.
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:(555) 555-0134", call.getDataString());
		click(shown, R.id.ask_ditician_email);
		assertEquals("mailto:kmoore@clinic.example", nextStarted(shown).getDataString());
	}

	@Test
	public void counselorsOpenTheSameProfileScreen() {
		registerNewUser("counselor@example.com");
		SocialWorkerListActivity list = start(SocialWorkerListActivity.class);
		// The same list layout and profile screen, with a different heading.
		assertEquals("COUNSELOR LIST", text(list, R.id.ditician_list_h1));
		assertEquals("Megan", row(list, R.id.recipes_listview, 0, R.id.row_text_recipes));
		assertEquals("26", server.lastRequest("socialWorker").optString("menu_id"));
		Intent ask = tap(list, R.id.recipes_listview, 0);

		assertEquals(AskDiticianActivity.class.getName(), ask.getComponent().getClassName());
		// Ditician_Info order: picture file, first name, last name, title, business, phone, street
		// address, email, about text, city, postal code.
		assertArrayEquals(new String[] { "counselor_hayes.png", "Megan", "Hayes", "Licensed Counselor",
				"Desert Valley Wellness", "(555) 555-0142", "4410 Mesa Road, Suite 210", "mhayes@clinic.example",
				"Megan does pre-surgery evaluations and runs the support group.", "Phoenix", "85016" },
				ask.getStringArrayExtra("Ditician_Info"));
	}

	@Test
	public void ourTeamPagesToASurgeonsProfile() {
		registerNewUser("team@example.com");
		ContactSurgenActivity team = start(ContactSurgenActivity.class);
		// Waits for the team list to load and show the first surgeon.
		waitUntil(() -> text(team, R.id.our_surgeon_textViewmain).equals("Dr. Daniel Reyes"));
		click(team, R.id.our_surgeon_right_btn);
		// Runs what the paging click posted before the name is read.
		idle();
		assertEquals("Dr. Anna Whitfield", text(team, R.id.our_surgeon_textViewmain));
		click(team, R.id.our_surgons_viewprofile_btn);
		// View profile opens the surgeon on show.
		Activity profile = open(nextStarted(team));

		assertEquals("Dr. Anna Whitfield", text(profile, R.id.surgeon_profile_name));
		assertEquals("Bariatric Surgeon", text(profile, R.id.surgeon_profile_title));
		assertEquals("Desert Valley Wellness", text(profile, R.id.surgeon_profile_business));
		assertPicture(profile.findViewById(R.id.surgeon_profile_imageView), PROFILE + "surgeon_whitfield.png");
		// The team screen stays live behind the profile, so it pages back.
		click(team, R.id.our_surgeon_left_btn);
		idle();
		assertEquals("Dr. Daniel Reyes", text(team, R.id.our_surgeon_textViewmain));
	}

	@Test
	public void aMessageThatIsAUrlOpensIt() {
		registerNewUser("messages@example.com");
		PushMessageListActivity messages = start(PushMessageListActivity.class);
		assertEquals("http://www.service.example/support-group",
				row(messages, R.id.resource_scr_listV, 1, R.id.resourcelisttextView_bottom));
		Intent web = tap(messages, R.id.resource_scr_listV, 1);

		assertEquals(BariWebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://www.service.example/support-group", web.getStringExtra("B_KEY_URL"));
	}

	@Test
	public void aMessageThatIsNoUrlOpensNothing() {
		registerNewUser("plain@example.com");
		PushMessageListActivity messages = start(PushMessageListActivity.class);
		assertTrue(row(messages, R.id.resource_scr_listV, 0, R.id.resourcelisttextView_bottom)
				.startsWith("Our new patient portal"));
		((AdapterView<?>) messages.findViewById(R.id.resource_scr_listV)).performItemClick(null, 0, 0);
		// Runs anything the click posted before checking that nothing started.
		idle();

		assertNull(shadowOf(messages).getNextStartedActivity());
	}

	@Test
	public void messagesStayCachedWhenTheRefreshFails() throws Exception {
		registerNewUser("keep@example.com");
		// This start only fills the cache.
		row(start(PushMessageListActivity.class), R.id.resource_scr_listV, 1, R.id.resourcelisttextView_bottom);
		serverDown();
		start(PushMessageListActivity.class);
		// The second start's refresh fails against the closed port; this waits until it has been
		// handled.
		finishBackgroundWork();
		// Offline, the third start can only show the cache, so it still has the rows the failed
		// refresh found.
		offline();

		assertEquals("http://www.service.example/support-group",
				row(start(PushMessageListActivity.class), R.id.resource_scr_listV, 1, R.id.resourcelisttextView_bottom));
	}

	@Test
	public void aRefreshWithAnEntryMissingItsTextKeepsTheRowsShown() {
		registerNewUser("partial@example.com");
		PushMessageListActivity messages = start(PushMessageListActivity.class);
		AdapterView<?> list = listWith(messages, R.id.resource_scr_listV, 1);
		// Row count before the bad refresh.
		int rows = list.getAdapter().getCount();
		// The second entry lacks "msg", so parseResponse throws there.
		assertThrows(JSONException.class, () -> messages.parseResponse(new JSONObject(
				"{\"response\":{\"push_message\":[{\"date\":\"2026-12-01\",\"msg\":\"Hello\"},{\"date\":\"2026-12-02\"}]}}")));

		// The same count shows the rows weren't replaced by a partial parse.
		assertEquals(rows, list.getAdapter().getCount());
	}
}
