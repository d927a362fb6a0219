/*
 * Robolectric tests for the aerobic and strength exercise screens. Each test starts with a newly
 * registered user, fills in the strength form activity or the aerobic log dialog, and saves. It
 * then checks the rows under the frequent or my-exercises tabs, the lists stored through
 * DatabaseHandler and the calories total on the journey screen. Rows are compared as plain strings
 * built by rows(). List screens are started again after each save, because a save finishes the
 * screen it came from.
 */
package com.brivolin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest extends AppDriver {

	@Before
	public void registerUser() {
		// nanoTime gives each test its own email, so no registration meets an address that is
		// already taken.
		registerNewUser("exercise" + System.nanoTime() + "@example.com");
	}

	/** The list's rows: first line, " / ", second line when shown. */
	private static List<String> rows(Activity activity) {
		ListView list = activity.findViewById(R.id.exercise_listView);
		List<String> rows = new ArrayList<>();
		// Builds every row from the adapter instead of reading laid-out children, so all rows
		// count even if none has been drawn. Each call rebuilds them, which keeps the text current
		// after a tab switch.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			View second = row.findViewById(R.id.exercise_row_text2);
			rows.add(text(row, R.id.exercise_row_text1)
					+ (second.getVisibility() == View.VISIBLE ? " / " + text(row, R.id.exercise_row_text2) : ""));
		}
		return rows;
	}

	/** Taps the first row whose first line is name. */
	private static void tap(Activity activity, String name) {
		int position = 0;
		// Scans from the top with a prefix match, so "Squat" matches "Squat / 4 sets"; a name that
		// matches no row runs past the end and get throws.
		while (!rows(activity).get(position).startsWith(name)) {
			position++;
		}
		ListView list = activity.findViewById(R.id.exercise_listView);
		// Clicks by position with no view, which is enough to reach the list's item listener; the
		// position also serves as the id.
		list.performItemClick(null, position, position);
	}

	/** Taps the exercise (null: Create New Strength) on the strength list; returns the form it opens. */
	private Activity strengthForm(String name) {
		Activity list = start(StrengthActivity.class);
		if (name == null) {
			click(list, R.id.exercise_create_new_btn);
		} else {
			tap(list, name);
		}
		// The tapped row or button starts the form as a new activity; idle() lets its setup finish
		// before any field is typed into.
		Activity form = open(nextStarted(list));
		idle();
		return form;
	}

	@Test
	public void aLoggedStrengthIsCountedUnderFrequentWithItsSets() {
		Activity form = strengthForm("Bench Press");
		// For an existing exercise the name field is disabled, so only sets and reps can change.
		assertFalse(form.findViewById(R.id.exercise_txt_descr).isEnabled());
		type(form, R.id.exercise_edtText_num_of_sets, "3");
		type(form, R.id.exercise_edtText_reps, "10");
		click(form, R.id.imageView_next);
		assertTrue(form.isFinishing());
		form = strengthForm("Squat");
		type(form, R.id.exercise_edtText_num_of_sets, "4");
		type(form, R.id.exercise_edtText_reps, "8");
		click(form, R.id.imageView_next);
		// Reopening Squat shows its last sets, 4, and saving it again unchanged logs Squat twice
		// against Bench Press once; Squat then heads the frequent list.
		form = strengthForm("Squat");
		assertEquals("4", text(form.getWindow().getDecorView(), R.id.exercise_edtText_num_of_sets));
		click(form, R.id.imageView_next);

		Activity list = start(StrengthActivity.class);
		click(list, R.id.exercise_btn_frequent);
		assertEquals(Arrays.asList("Squat / 4 sets", "Bench Press / 3 sets"), rows(list));
	}

	@Test
	public void aCreatedStrengthIsListedUnderMyStrength() {
		// Opening the tracker home with STRENGTH_MODULE hosts the strength list inside it, so
		// create, fill and save all happen in the same activity, with idle() after each step.
		Intent intent = new Intent(app, NutritionTrackerHome.class);
		intent.putExtra(NutritionTrackerHome.B_Key_Value, "STRENGTH_MODULE");
		NutritionTrackerHome home = open(intent);
		idle();
		click(home, R.id.exercise_create_new_btn);
		idle();
		type(home, R.id.exercise_txt_descr, "Cable Row");
		type(home, R.id.exercise_edtText_num_of_sets, "2");
		type(home, R.id.exercise_edtText_reps, "12");
		click(home, R.id.imageView_next);
		idle();
		assertTrue(home.findViewById(R.id.nut_food_diary_total) != null);

		Activity list = start(StrengthActivity.class);
		click(list, R.id.exercise_btn_my_exercises);
		assertEquals(Arrays.asList("Cable Row / 2 sets"), rows(list));
	}

	@Test
	public void theTrackersStrengthListShowsTheSets() {
		// A strength exercise logged from the standalone form must also appear, with its sets, in
		// the tracker home's frequent list.
		Activity form = strengthForm("Squat");
		type(form, R.id.exercise_edtText_num_of_sets, "4");
		type(form, R.id.exercise_edtText_reps, "8");
		click(form, R.id.imageView_next);
		Intent intent = new Intent(app, NutritionTrackerHome.class);
		intent.putExtra(NutritionTrackerHome.B_Key_Value, "STRENGTH_MODULE");
		NutritionTrackerHome home = open(intent);
		idle();
		click(home, R.id.exercise_btn_frequent);

		assertEquals(Arrays.asList("Squat / 4 sets"), rows(home));
	}

	@Test
	public void aMissingSetsValueIsRefusedWithItsMessage() {
		// With sets left empty, saving must show the message, keep the form open and store no
		// strength exercise.
		Activity form = strengthForm(null);
		type(form, R.id.exercise_txt_descr, "Cable Row");
		type(form, R.id.exercise_edtText_reps, "12");
		click(form, R.id.imageView_next);

		assertEquals("Please enter no of sets.", dialogMessage());
		assertFalse(form.isFinishing());
		assertEquals(0, DatabaseHandler.getDataBaseHandler(app).getMyStrengthList().size());
	}

	/** Taps the exercise (null: Create New Exercise) on the aerobic list and returns its form. */
	private Dialog aerobicForm(Activity list, String name) {
		if (name == null) {
			click(list, R.id.exercise_create_new_btn);
		} else {
			tap(list, name);
		}
		// The aerobic form is a dialog rather than an activity, so it is taken from ShadowDialog
		// as the latest one shown.
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Sets the text on the dialog's own view, since the dialog's fields are not looked up through
	 * the activity.
	 */
	private static void fill(Dialog form, int id, String text) {
		((TextView) form.findViewById(id)).setText(text);
	}

	@Test
	public void aerobicMinutesAreLoggedAndSummedIntoCaloriesBurned() {
		Activity list = start(ExerciseActivity.class);
		Dialog form = aerobicForm(list, "Running");
		fill(form, R.id.exercise_log_minutes, "30");
		form.findViewById(R.id.exercise_log_save).performClick();
		// Saving closes the list screen, so each later step starts a new ExerciseActivity.
		assertTrue(list.isFinishing());
		list = start(ExerciseActivity.class);
		form = aerobicForm(list, null);
		fill(form, R.id.exercise_log_descr, "Zumba");
		fill(form, R.id.exercise_log_calories, "8.5");
		fill(form, R.id.exercise_log_minutes, "20");
		form.findViewById(R.id.exercise_log_save).performClick();

		list = start(ExerciseActivity.class);
		click(list, R.id.exercise_btn_my_exercises);
		assertEquals(Arrays.asList("Zumba / 8.5 calories per minute"), rows(list));
		Activity journey = start(MyJourneyScreenFirst.class);
		click(journey, R.id.img_exercise);
		// The total of 500 includes 20 minutes of Zumba at 8.5 calories per minute, which is 170,
		// so the 30 minutes of Running supply the other 330.
		assertEquals("500", text(journey.getWindow().getDecorView(), R.id.txtxfor_result));
	}

	@Test
	public void emptyMinutesShowAMessageAndLogNothing() {
		Activity list = start(ExerciseActivity.class);
		Dialog form = aerobicForm(list, "Walking");
		// Saves with the minutes field left empty.
		form.findViewById(R.id.exercise_log_save).performClick();

		assertEquals("Please enter minutes.", dialogMessage());
		assertFalse(list.isFinishing());
		assertEquals(0, DatabaseHandler.getDataBaseHandler(app).getFrequentExerciseList().size());
	}
}
