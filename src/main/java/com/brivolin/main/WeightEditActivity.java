package com.brivolin.main;

import android.os.Bundle;
import android.view.View;

/**
 * The weigh-in form for the chart row tapped ("Weight" and "Date" extras); a saved change
 * returns RESULT_OK so the chart reloads.
 */
public class WeightEditActivity extends WeighMeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDate = getIntent().getStringExtra("Date");
		txtDate.setText(mDate);
		edtWeight.setText(getIntent().getStringExtra("Weight"));
		btnChart.setVisibility(View.GONE);
	}

	@Override
	protected void onWeightSaved(String weight) {
		setResult(RESULT_OK);
		finish();
	}
}
