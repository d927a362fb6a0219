/*
 * Exercises the nutrition tracker through its screens and its local database. A unique user is
 * registered before each test. Meals, water and exercise are seeded straight into DatabaseHandler
 * or entered through the search and add-food forms. Results are read back from the diary, the
 * summary, the search list and the requests the server received. Helpers open the tracker on a
 * module through the B_Key_Value extra, start searches with the Enter key, wait out the loading
 * dialog, and flatten list rows and diary entries into strings so whole lists compare at once.
 */
package com.brivolin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.objModel.NT_WaterBean;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NutritionTrackerTest extends AppDriver {

	/**
	 * Today's date as index 1 of getCurrentDate(0), the form in which the tests log meals and
	 * exercise and compare sent dates.
	 */
	private final String today = AppUtility.getCurrentDate(0)[1];

	@Before
	public void registerUser() {
		// nanoTime makes the address differ in every test, so no two registrations share an email.
		registerNewUser("nutrition" + System.nanoTime() + "@example.com");
	}

	/** The tracker as the dashboard opens it; module null for the Daily Summaries row. */
	private NutritionTrackerHome home(String module) {
		Intent intent = new Intent(app, NutritionTrackerHome.class);
		if (module != null) {
			intent.putExtra(NutritionTrackerHome.B_Key_Value, module);
		}
		NutritionTrackerHome home = open(intent);
		idle();
		return home;
	}

	/** The food search that a meal's Add in the diary opens. */
	private NutritionTrackerHome searchFor(int addMealId) {
		NutritionTrackerHome home = home("Food_Diary_Module");
		click(home, addMealId);
		// The wait ends when the search list view is found, which marks that the search screen is
		// showing.
		waitUntil(() -> home.findViewById(R.id.nut_food_listView) != null);
		return home;
	}

	/** Waits until no "Loading" dialog shows any more. */
	private static void settle() {
		waitUntil(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Only a ProgressDialog that is still showing keeps the wait going; a message dialog,
			// or no dialog at all, lets it end.
			return !(dialog instanceof ProgressDialog && dialog.isShowing());
		});
	}

	private static void search(Activity home, String name) {
		type(home, R.id.nut_food_searchWindow, name);
		// The search is started by the Enter key event dispatched on the field, and settle then
		// waits out its loading dialog.
		home.findViewById(R.id.nut_food_searchWindow)
				.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
	}

	/** The food search's rows: first line, " / ", second line. */
	private static List<String> rows(Activity home) {
		ListView list = home.findViewById(R.id.nut_food_listView);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh from the adapter with no recycled view, so every row is
			// read, not just the visible ones.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.nut_food_search_txt1) + " / " + text(row, R.id.nut_food_search_txt2));
		}
		return rows;
	}

	private static void tapRow(Activity home, int position) {
		ListView list = home.findViewById(R.id.nut_food_listView);
		list.performItemClick(null, position, position);
		idle();
	}

	/** The diary's entries of one meal as "name / servings x serving , calories". */
	private static List<String> diary(Activity home, int mealId) {
		ViewGroup meal = home.findViewById(mealId);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < meal.getChildCount(); i++) {
			rows.add(text(meal.getChildAt(i), R.id.nut_food_search_txt1) + " / "
					+ text(meal.getChildAt(i), R.id.nut_food_search_txt2));
		}
		return rows;
	}

	private void log(String itemId, String name, String calories, String meal, String date, String servings) {
		// Only the item id, name and calories vary between calls; addMealLog writes the bean under
		// the given meal, date and servings, without going through the screens.
		NT_FoodBean food = new NT_FoodBean("", itemId, name, "", "USDA", calories, "", "", "", "", "",
				"", "", "", "", "", "1", "serving", "", "", "", "", "", "", "", "1", "");
		DatabaseHandler.getDataBaseHandler(app).addMealLog(food, meal, date, servings);
	}

	@Test
	public void theSummaryShowsTodaysCaloriesWaterAndExercise() {
		// Today's calories are 150 × 2 + 99.9 = 399.9, shown as 399; yesterday's 500 is left out.
		log("a", "Oatmeal", "150", "Breakfast", today, "2");
		log("b", "Soup", "99.9", "Lunch", today, "1");
		log("c", "Pasta", "500", "Dinner", AppUtility.getCurrentDate(-1)[1], "1");
		DatabaseHandler db = DatabaseHandler.getDataBaseHandler(app);
		db.setWater(new NT_WaterBean("", "1", "1", "0", "1", "0", "0", "0", "0", "0", "0", "0", "0", today));
		// Exercise rows go straight into exercise_log: today's 120.5 + 80 = 200.5 is shown as 201,
		// and yesterday's 300 is left out.
		for (String[] exercise : new String[][] { { "120.5", today }, { "80", today },
				{ "300", AppUtility.getCurrentDate(-1)[1] } }) {
			ContentValues values = new ContentValues();
			values.put("Calories_Burned", exercise[0]);
			values.put("log_Time", exercise[1]);
			db.getWritableDatabase().insert("exercise_log", null, values);
		}

		NutritionTrackerHome home = home(null);

		assertEquals("399", text(home, R.id.nut_summary_calories));
		assertEquals("3", text(home, R.id.nut_summary_water));
		assertEquals("201", text(home, R.id.nut_summary_burned));
	}

	@Test
	public void aTappedGlassIsKeptForTodayAndSent() {
		NutritionTrackerHome home = home("Water_Module");
		ViewGroup firstRow = home.findViewById(R.id.nut_water_row1);
		ViewGroup secondRow = home.findViewById(R.id.nut_water_row2);
		// Glass 0 of row 1 is tapped twice, so it ends empty, and glass 5 of row 2 is the only
		// full glass: 1 of 12.
		firstRow.getChildAt(0).performClick();
		secondRow.getChildAt(5).performClick();
		firstRow.getChildAt(0).performClick();
		settle();

		// The last upload after the taps carries serving_amount 1 with the user's id.
		JSONObject sent = server.lastRequest("nut_WaterUpload");
		assertEquals("1", sent.optString("serving_amount"));
		assertEquals(PreferenceUtils.getUserID(app), sent.optString("user_id"));
		// Reopening the module must rebuild the glasses from what was stored for today, not from
		// the previous activity's views.
		NutritionTrackerHome again = home("Water_Module");
		assertEquals("1 of 12 glasses", text(again, R.id.nut_water_count));
		ViewGroup again2 = again.findViewById(R.id.nut_water_row2);
		assertEquals(R.drawable.nut_glass_full,
				shadowOf(((ImageView) again2.getChildAt(5)).getDrawable()).getCreatedFromResId());
		ViewGroup again1 = again.findViewById(R.id.nut_water_row1);
		assertEquals(R.drawable.nut_glass_empty,
				shadowOf(((ImageView) again1.getChildAt(0)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aSearchedFoodAddedToLunchCountsEverywhere() throws Exception {
		NutritionTrackerHome home = searchFor(R.id.nut_food_diary_add_lunch);
		assertEquals("Lunch", text(home, R.id.nut_add_food_search_txtViewTitle));
		search(home, "chicken");
		assertEquals(Arrays.asList("Chicken breast, roasted / 3 oz , 140 Cal"), rows(home));
		tapRow(home, 0);
		// The meal spinner starts on the meal whose Add opened the search.
		assertEquals("Lunch", ((Spinner) home.findViewById(R.id.nut_add_food_meal)).getSelectedItem());
		type(home, R.id.nut_add_food_servings, "2");
		click(home, R.id.nut_add_food_add);
		waitUntil(() -> home.findViewById(R.id.nut_food_diary_total) != null);

		// Two servings of the 140 Cal, 3 oz item give 2 × 140 = 280, both in the lunch entry and
		// in the diary total.
		assertEquals(Arrays.asList("Chicken breast, roasted / 2 x 3 oz , 280 Cal"),
				diary(home, R.id.nut_food_diary_lunch));
		assertEquals("Total 280 Cal", text(home, R.id.nut_food_diary_total));
		// The serving is also uploaded, with the servings count sent as nf_totalItem.
		JSONObject sent = server.lastRequest("nut_FoodServing");
		assertEquals("Chicken breast, roasted", sent.getString("item_name"));
		assertEquals("Lunch", sent.getString("meal_type"));
		assertEquals("2", sent.getString("nf_totalItem"));
		assertEquals(PreferenceUtils.getUserID(app), sent.getString("user_id"));

		// The logged food now shows both in the list that another meal's Add opens and under
		// goalBtn2.
		click(home, R.id.nut_food_diary_add_dinner);
		idle();
		assertEquals(Arrays.asList("Chicken breast, roasted / 3 oz , 140 Cal"), rows(home));
		click(home, R.id.nut_food_diary_goalBtn2);
		assertEquals(Arrays.asList("Chicken breast, roasted / 3 oz , 140 Cal"), rows(home));

		// The wheel's food segment reads the same 280 from today's log.
		Activity journey = start(MyJourneyScreenFirst.class);
		click(journey, R.id.current_nut_img);
		assertEquals("280", text(journey, R.id.txtxfor_result));
	}

	@Test
	public void recentIsNewestFirstAndAtMostTwentyFrequentIsMostLoggedFirst() {
		// 22 distinct foods are logged, then Food 0 again, so Food 0 is both the newest and the
		// only food logged twice.
		for (int i = 0; i < 22; i++) {
			log("f" + i, "Food " + i, "10", "Snacks", today, "1");
		}
		log("f0", "Food 0", "10", "Snacks", today, "1");

		NutritionTrackerHome home = searchFor(R.id.nut_food_diary_add_snacks);
		List<String> recent = rows(home);
		// Recent is capped at 20 rows, newest first: Food 0's repeat leads, then Food 21, with
		// Food 3 in the last slot.
		assertEquals(20, recent.size());
		assertTrue(recent.get(0).startsWith("Food 0 /"));
		assertTrue(recent.get(1).startsWith("Food 21 /"));
		assertTrue(recent.get(19).startsWith("Food 3 /"));
		click(home, R.id.nut_food_diary_goalBtn2);
		List<String> frequent = rows(home);
		// Frequent lists all 22 distinct foods, with the twice-logged Food 0 first.
		assertEquals(22, frequent.size());
		assertTrue(frequent.get(0).startsWith("Food 0 /"));
	}

	@Test
	public void recentAndFrequentListTheFoodsLeftWhenAMealIsGone() throws Exception {
		// The static sDatabaseHandler field is replaced with a subclass whose getMealObjID returns
		// null for id 1, so the lookup of that meal finds nothing.
		Field shared = DatabaseHandler.class.getDeclaredField("sDatabaseHandler");
		shared.setAccessible(true);
		shared.set(null, new DatabaseHandler(app) {
			@Override
			public NT_FoodBean getMealObjID(String id) {
				return id.equals("1") ? null : super.getMealObjID(id);
			}
		});
		log("a", "Oatmeal", "150", "Breakfast", today, "1");
		log("b", "Soup", "99.9", "Lunch", today, "1");
		NutritionTrackerHome home = searchFor(R.id.nut_food_diary_add_lunch);
		ListView list = home.findViewById(R.id.nut_food_listView);
		click(home, R.id.nut_food_my_food);
		// Both lists must skip the entry whose lookup fails and show the one remaining food
		// instead of failing.
		assertEquals(1, list.getCount());
		click(home, R.id.nut_food_diary_goalBtn2);
		assertEquals(1, list.getCount());
	}

	@Test
	public void aFailedRecipeRequestKeepsTheCachedRecipes() throws Exception {
		NutritionTrackerHome home = searchFor(R.id.nut_food_diary_add_lunch);
		// goalBtn4 loads the recipes, and these two rows are what the first load shows.
		click(home, R.id.nut_food_diary_goalBtn4);
		settle();
		List<String> recipes = Arrays.asList("Clinic Recipe Egg White Veggie Scramble / 1 serving , 95 Cal",
				"Clinic Recipe Lemon Herb Chicken / 1 serving , 190 Cal");
		assertEquals(recipes, rows(home));
		// A second load against a server that is down is allowed to finish, then a third runs
		// offline, and neither may replace the recipes already shown.
		serverDown();
		click(home, R.id.nut_food_diary_goalBtn4);
		finishBackgroundWork();
		offline();
		click(home, R.id.nut_food_diary_goalBtn4);

		assertEquals(recipes, rows(home));
	}

	@Test
	public void noServingsShowsAMessageAndLogsNothing() {
		NutritionTrackerHome home = searchFor(R.id.nut_food_diary_add_breakfast);
		search(home, "egg");
		tapRow(home, 0);
		type(home, R.id.nut_add_food_servings, "0");
		click(home, R.id.nut_add_food_add);
		idle();

		// Zero servings is refused: a message shows, nothing is logged for breakfast and nothing
		// is uploaded.
		assertEquals("Please enter number of servings.", dialogMessage());
		assertEquals(0, DatabaseHandler.getDataBaseHandler(app).getMealObjList(today, "Breakfast").size());
		assertNull(server.lastRequest("nut_FoodServing"));
	}

	@Test
	public void aScannedBarcodeFindsItsFood() {
		// With the camera feature reported, the barcode button starts a scan screen whose intent
		// the test captures.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		NutritionTrackerHome home = searchFor(R.id.nut_food_diary_add_breakfast);
		click(home, R.id.nut_food_searchBarCode);
		Intent scan = nextStarted(home);
		Activity scanner = open(scan);
		// The scan screen's form is its content's first child: a text field at index 0 and, at
		// index 1, a button that returns the code.
		ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
		((TextView) form.getChildAt(0)).setText("085412003177");
		assertTrue(form.getChildAt(1).performClick());
		// The scanner's result code and intent are delivered to the tracker by hand, and the
		// tracker then sends the code as upc.
		shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		settle();

		assertEquals("085412003177", server.lastRequest("nut_UPCFoodSearch").optString("upc"));
		assertEquals(Arrays.asList("Brookfield Dairy Greek Yogurt, Plain Nonfat / 1 container , 100 Cal"),
				rows(home));
	}

	@Test
	public void aSearchWithoutMatchShowsThePopUp() {
		NutritionTrackerHome home = searchFor(R.id.nut_food_diary_add_dinner);
		search(home, "zzzz");

		assertEquals("We couldn't find that food in the database.", dialogMessage());
		assertEquals(0, rows(home).size());
	}

	@Test
	public void aCreatedFoodIsListedUnderMyFoods() throws Exception {
		NutritionTrackerHome home = searchFor(R.id.nut_food_diary_add_snacks);
		click(home, R.id.nut_food_addFood);
		idle();
		type(home, R.id.nut_create_food_name, "Oat Bar");
		type(home, R.id.nut_create_food_brand, "Home");
		type(home, R.id.nut_create_food_serving_qty, "1");
		type(home, R.id.nut_create_food_serving_unit, "bar");
		type(home, R.id.nut_create_food_calories, "190");
		type(home, R.id.nut_create_food_protein, "8");
		click(home, R.id.nut_create_food_save);
		waitUntil(() -> home.findViewById(R.id.nut_food_listView) != null);

		// After saving, goalBtn3 lists the new food with its brand before its name, and the upload
		// sends the name and protein as typed.
		click(home, R.id.nut_food_diary_goalBtn3);
		assertEquals(Arrays.asList("Home Oat Bar / 1 bar , 190 Cal"), rows(home));
		JSONObject sent = server.lastRequest("nut_FoodUpload");
		assertEquals("Oat Bar", sent.getString("item_name"));
		assertEquals("8", sent.getString("nf_protein"));
	}

	@Test
	public void aFoodWithoutCaloriesIsNotCreated() {
		NutritionTrackerHome home = searchFor(R.id.nut_food_diary_add_snacks);
		click(home, R.id.nut_food_addFood);
		idle();
		type(home, R.id.nut_create_food_name, "Oat Bar");
		click(home, R.id.nut_create_food_save);
		idle();

		// Without calories the form is refused before anything is stored in My Foods or uploaded.
		assertEquals("Please enter calories.", dialogMessage());
		assertEquals(0, DatabaseHandler.getDataBaseHandler(app).getMyFood2List().size());
		assertNull(server.lastRequest("nut_FoodUpload"));
	}

	@Test
	public void theMenuButtonTogglesTheSideMenu() {
		NutritionTrackerHome home = searchFor(R.id.nut_food_diary_add_breakfast);
		ListView menu = home.findViewById(R.id.nut_home_menu);
		// The same menu button shows the side menu and then hides it again.
		click(home, R.id.nut_add_food_search_menuBtn);
		assertEquals(View.VISIBLE, menu.getVisibility());
		click(home, R.id.nut_add_food_search_menuBtn);
		assertEquals(View.GONE, menu.getVisibility());
		// menuBtn1 opens the menu too; choosing its second item hides the menu and switches to the
		// water module, where no glass is filled yet.
		click(home, R.id.nut_add_food_search_menuBtn1);
		menu.performItemClick(null, 1, 1);
		idle();

		assertEquals(View.GONE, menu.getVisibility());
		assertEquals("0 of 12 glasses", text(home, R.id.nut_water_count));
	}
}
