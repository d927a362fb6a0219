package com.jalvorio.solution.activity.nutrition;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalvorio.solution.activity.delegates.SlideMenuDelegate;

public class NutritionTrackerHome extends FragmentActivity implements SlideMenuDelegate {

	public static final String B_Key_Value = "B_Key_Value";
	public static NutritionTrackerHome nutritionTrackerHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nutritionTrackerHome = this;
	}

	public void toggle() {
	}

	@Override
	public void moveToFragment(String module, boolean addToBackStack) {
	}
}
