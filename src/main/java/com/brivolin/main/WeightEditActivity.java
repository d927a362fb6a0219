/*
 * Reuses the weigh-in form for an existing chart entry: it replaces the parent's date and weight
 * after the parent's setup and hides the chart button.
 */
package com.brivolin.main;

import android.os.Bundle;
import android.view.View;

import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.PreferenceUtils;

/**
 * The weigh-in form for the chart row tapped ("Weight" and "Date" extras); a saved change
 * returns RESULT_OK so the chart reloads. A change to today's row is the current weight too.
 */
public class WeightEditActivity extends WeighMeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Overrides the today key the parent set, so the post goes out for the chart row's date.
		mDate = getIntent().getStringExtra("Date");
		txtDate.setText(mDate);
		edtWeight.setText(getIntent().getStringExtra("Weight"));
		btnChart.setVisibility(View.GONE);
	}

	@Override
	protected void onWeightSaved(String weight) {
		// Compares yyyy-MM-dd keys, so this matches only when the "Date" extra uses that same
		// format.
		if (mDate.equals(AppUtility.getCurrentDate(0)[1])) {
			PreferenceUtils.setUserCurrentWeight(this, weight);
		}
		setResult(RESULT_OK);
		finish();
	}
}
