/*
 * Shows one food chosen in FoodSearchModule with its serving size and calories, and lets the user
 * set servings and a meal. On Add it stores a meal log through DatabaseHandler, then posts that
 * logged entry via NutritionTrackerHome's postToServer. It depends on static state set elsewhere:
 * FoodSearchModule's list and current index, and NT_Constants fields for the meal and the day.
 */
package com.jalvorio.solution.activity.modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;
import com.brivolin.main.R;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.webService.CommonPostMethodBarriapp;

import java.util.Arrays;

/**
 * The food picked in the search. Add logs the servings under the chosen meal for the diary's day,
 * sends the entry to the clinic and shows the diary.
 */
public class AddFoodDetailModule extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.nut_add_food_detail, container, false);
		// Reads the shared search results at the current index, so both must be set before this
		// fragment is created; an out-of-range index throws here.
		final NT_FoodBean food = FoodSearchModule.mVec_Food.get(FoodSearchModule.sFood_Search_CurrentIndex);
		final EditText edtViewServings = (EditText) rootView.findViewById(R.id.nut_add_food_servings);
		final Spinner spinnerMeal = (Spinner) rootView.findViewById(R.id.nut_add_food_meal);

		((TextView) rootView.findViewById(R.id.nut_add_food_name)).setText(food.getItem_name());
		((TextView) rootView.findViewById(R.id.nut_add_food_serving)).setText(food.getNf_serving_size_qty()
				+ " " + food.getNf_serving_size_unit());
		((TextView) rootView.findViewById(R.id.nut_add_food_calories)).setText(food.getNf_calories() + " Cal");
		// Servings are prefilled from nf_totalItem rather than left blank.
		edtViewServings.setText(food.getNf_totalItem());
		spinnerMeal.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, FoodDiaryModule.MEALS));
		// The meal whose Add in the diary opened the search; the first when none did.
		spinnerMeal.setSelection(Math.max(0, Arrays.asList(FoodDiaryModule.MEALS).indexOf(NT_Constants.ADD_ENTRY_MODULE_TITLE)));

		rootView.findViewById(R.id.nut_add_food_add).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String strServings = edtViewServings.getText().toString();
				float servings = 0;
				try {
					// Empty or non-numeric text stays 0, so "", "abc", "0" and "-2" all show the
					// prompt, while "1.5" passes.
					servings = Float.parseFloat(strServings);
				} catch (NumberFormatException e) {}
				if (servings <= 0) {
					AppUtility.showDoalogPopUp(getActivity(), "Please enter number of servings.");
					return;
				}
				// The typed text is stored, not the parsed float, so "1.50" is saved as written.
				// The returned entry, not the searched food, is what gets posted.
				final NT_FoodBean entry = DatabaseHandler.getDataBaseHandler(getActivity()).addMealLog(food,
						(String) spinnerMeal.getSelectedItem(),
						AppUtility.getCurrentDate(NT_Constants.S_F_F_currentDateCounter)[1], strServings);
				// Captured here so the Runnable never calls getActivity() itself.
				final String userId = PreferenceUtils.getUserID(getActivity());
				NutritionTrackerHome.nutritionTrackerHome.postToServer(new Runnable() {
					@Override
					public void run() {
						new CommonPostMethodBarriapp().nut_FoodServing(userId, entry);
					}
				}, "Food_Diary_Module");
			}
		});
		return rootView;
	}
}
