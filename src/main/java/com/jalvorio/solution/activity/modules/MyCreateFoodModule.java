/*
 * Builds the create-food form. Nothing is read until Save is clicked. Save reads the sixteen
 * fields in FIELD_IDS order, requires a name and calories, and builds an NT_FoodBean. It stores
 * the food through DatabaseHandler.addMyFood and then hands the upload to
 * NutritionTrackerHome.postToServer. Once the upload has run, postToServer shows Add_Entry_Module.
 */
package com.jalvorio.solution.activity.modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bariapp.database.DatabaseHandler;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;
import com.brivolin.main.R;
import com.brivolin.main.util.AppUtility;
import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.webService.CommonPostMethodBarriapp;

/**
 * A food of the user's own. Save keeps it under My Foods, sends it to the clinic and returns to
 * the food search.
 */
public class MyCreateFoodModule extends Fragment {

	/** In the order of NT_FoodBean's constructor. */
	private static final int[] FIELD_IDS = { R.id.nut_create_food_name, R.id.nut_create_food_brand,
			R.id.nut_create_food_calories, R.id.nut_create_food_total_fat,
			R.id.nut_create_food_saturated_fat, R.id.nut_create_food_trans_fat,
			R.id.nut_create_food_polyunsaturated_fat, R.id.nut_create_food_monounsaturated_fat,
			R.id.nut_create_food_cholesterol, R.id.nut_create_food_sodium,
			R.id.nut_create_food_carbohydrate, R.id.nut_create_food_sugars,
			R.id.nut_create_food_protein, R.id.nut_create_food_serving_qty,
			R.id.nut_create_food_serving_unit, R.id.nut_create_food_dietary_fiber };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.nut_create_food, container, false);

		rootView.findViewById(R.id.nut_create_food_save).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] f = new String[FIELD_IDS.length];
				for (int i = 0; i < f.length; i++) {
					// Values are trimmed, so a name of only spaces counts as empty.
					f[i] = ((EditText) rootView.findViewById(FIELD_IDS[i])).getText().toString().trim();
				}
				// Only the first failed check shows a message per click. Calories are only checked
				// for being non-empty, not for being a number.
				if (f[0].equals("")) {
					AppUtility.showDoalogPopUp(getActivity(), "Please enter food name.");
				} else if (f[2].equals("")) {
					AppUtility.showDoalogPopUp(getActivity(), "Please enter calories.");
				} else {
					// A new food gets a time-based item id.
					final NT_FoodBean food = new NT_FoodBean("", "" + System.currentTimeMillis(), f[0], "",
							f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13],
							f[14], "", "", "", "", "", "", "", "1", f[15]);
					// The food is stored before the upload is attempted. When offline,
					// postToServer only shows its message: the food stays stored and the form
					// stays on screen.
					DatabaseHandler.getDataBaseHandler(getActivity()).addMyFood(food);
					// The Runnable runs on a background thread and sends the final food it
					// captured. NutritionTrackerHome.nutritionTrackerHome must already be set by
					// that activity's onCreate.
					NutritionTrackerHome.nutritionTrackerHome.postToServer(new Runnable() {
						@Override
						public void run() {
							new CommonPostMethodBarriapp().nut_FoodUpload(food);
						}
					}, "Add_Entry_Module");
				}
			}
		});
		return rootView;
	}
}
