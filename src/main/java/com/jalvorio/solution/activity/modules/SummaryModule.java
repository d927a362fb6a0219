/*
 * Fills the summary for today. It uses getCurrentDate(0), so the diary's day offset is ignored.
 * Calories come from MyJourneyScreenFirst.getCalories. Water is the full-glass count that
 * WaterModule.getGlassCount computes over today's stored water record. Burned calories are the sum
 * over today's exercise log.
 */
package com.jalvorio.solution.activity.modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.brivolin.main.MyJourneyScreenFirst;
import com.brivolin.main.R;
import com.brivolin.main.util.AppUtility;
import com.brivolin.objModel.Exercise_LogBean;

/**
 * Today's calories consumed, glasses of water and calories burned.
 */
public class SummaryModule extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.nut_summary, container, false);
		DatabaseHandler dataHandler = DatabaseHandler.getDataBaseHandler(getActivity());
		String currentDate = AppUtility.getCurrentDate(0)[1];

		float burned = 0;
		// Burned values that are null or don't parse add nothing. Math.round rounds half up when
		// shown, so 120.4 + 30.2 = 150.6 shows 151.
		for (Exercise_LogBean exercise : dataHandler.getAllExerciseLog(currentDate)) {
			try {
				burned += Float.parseFloat(exercise.getKEY_CALORIES_BURNED());
			} catch (Exception e) {}
		}

		((TextView) rootView.findViewById(R.id.nut_summary_calories))
				.setText(MyJourneyScreenFirst.getCalories(getActivity()));
		((TextView) rootView.findViewById(R.id.nut_summary_water))
				.setText("" + WaterModule.getGlassCount(DatabaseHandler.getGlasses(dataHandler.getWater(currentDate))));
		((TextView) rootView.findViewById(R.id.nut_summary_burned)).setText("" + Math.round(burned));
		return rootView;
	}
}
