/*
 * Builds the food diary for the day that NT_Constants.S_F_F_currentDateCounter selects.
 * AppUtility.getCurrentDate returns that day as an array: element 0 is shown as the heading, and
 * element 1 is the key for the DatabaseHandler meal queries. For each of the four meals the code
 * reads that day's entries, adds one row per entry to the meal's list and adds its calories to the
 * total shown at the bottom. An Add button stores its meal name in
 * NT_Constants.ADD_ENTRY_MODULE_TITLE and then asks the hosting activity, which must implement
 * SlideMenuDelegate, to show Add_Entry_Module.
 */
package com.jalvorio.solution.activity.modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.jalvorio.solution.activity.delegates.SlideMenuDelegate;
import com.brivolin.main.R;
import com.brivolin.main.util.AppUtility;
import com.brivolin.objModel.NT_FoodBean;

/**
 * The day's meals with the calories of each entry (calories times servings) and the day's total.
 * Add opens the food search for that meal, its name as the search's title.
 */
public class FoodDiaryModule extends Fragment {

	/**
	 * MEALS, MEAL_LIST_IDS and MEAL_ADD_IDS are parallel arrays indexed by the same meal number m,
	 * so they must keep the same length and order. Each name here is both the database meal key
	 * and the search screen's title.
	 */
	public static final String[] MEALS = { "Breakfast", "Lunch", "Dinner", "Snacks" };
	private static final int[] MEAL_LIST_IDS = { R.id.nut_food_diary_breakfast,
			R.id.nut_food_diary_lunch, R.id.nut_food_diary_dinner, R.id.nut_food_diary_snacks };
	private static final int[] MEAL_ADD_IDS = { R.id.nut_food_diary_add_breakfast,
			R.id.nut_food_diary_add_lunch, R.id.nut_food_diary_add_dinner,
			R.id.nut_food_diary_add_snacks };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.nut_food_diary, container, false);
		DatabaseHandler dataHandler = DatabaseHandler.getDataBaseHandler(getActivity());
		String[] currentDate = AppUtility.getCurrentDate(NT_Constants.S_F_F_currentDateCounter);
		((TextView) rootView.findViewById(R.id.nut_food_diary_date)).setText(currentDate[0]);

		float total = 0;
		for (int m = 0; m < MEALS.length; m++) {
			LinearLayout llMeal = (LinearLayout) rootView.findViewById(MEAL_LIST_IDS[m]);
			for (NT_FoodBean food : dataHandler.getMealObjList(currentDate[1], MEALS[m])) {
				// An entry's calories are calories per serving times servings, so "120" and "1.5"
				// give 180. If either string fails to parse, or is null, the caught exception
				// leaves 0, and the entry still gets a row.
				float calories = 0;
				try {
					calories = Float.parseFloat(food.getNf_calories())
							* Float.parseFloat(food.getNf_totalItem());
				} catch (Exception e) {}
				// The total is summed as a float and cut to an int only when shown: two entries of
				// 180.6 each show 180 Cal per row and Total 361 Cal.
				total += calories;

				// The row is inflated with llMeal as parent only to get its layout params;
				// attachToRoot is false because addView below attaches it.
				View rowView = inflater.inflate(R.layout.nut_food_search_row, llMeal, false);
				((TextView) rowView.findViewById(R.id.nut_food_search_txt1)).setText(food.getItem_name());
				((TextView) rowView.findViewById(R.id.nut_food_search_txt2)).setText(food.getNf_totalItem()
						+ " x " + food.getNf_serving_size_qty() + " " + food.getNf_serving_size_unit()
						+ " , " + (int) calories + " Cal");
				llMeal.addView(rowView);
			}

			// The listener captures this final copy of the meal name, since the loop counter m
			// can't be captured.
			final String meal = MEALS[m];
			rootView.findViewById(MEAL_ADD_IDS[m]).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The title is set before the switch so the search screen finds it when it is
					// created.
					NT_Constants.ADD_ENTRY_MODULE_TITLE = meal;
					((SlideMenuDelegate) getActivity()).moveToFragment("Add_Entry_Module", false);
				}
			});
		}
		((TextView) rootView.findViewById(R.id.nut_food_diary_total)).setText("Total " + (int) total + " Cal");
		return rootView;
	}
}
