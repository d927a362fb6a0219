/*
 * Opens the strength form fragment for one exercise and closes itself when the form reports back
 * through moveToFragment. The exercise travels through a static field that the fragment reads, so
 * that field must be set before the fragment is added.
 */
package com.brivolin.main;

import android.os.Bundle;

import com.brivolin.main.util.AppConstants;
import com.brivolin.objModel.AllStrengthBean;
import com.jalvorio.solution.activity.delegates.SlideMenuDelegate;
import com.jalvorio.solution.activity.modules.NT_Constants;
import com.jalvorio.solution.activity.modules.StrengthDetailFrament;

/**
 * The tracker's strength form for the exercise tapped on StrengthActivity ("B_KEY_OBJ"), or for a
 * new one when there is none.
 */
public class StrengthDetailActivity extends BaseActivity implements SlideMenuDelegate {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the fragment is added, because the fragment reads this shared field; it
		// becomes null when the intent carries no such extra.
		NT_Constants.msAllStrengthBean = (AllStrengthBean) getIntent().getSerializableExtra("B_KEY_OBJ");
		getSupportFragmentManager().beginTransaction()
				.add(R.id.baseLinearLayout, new StrengthDetailFrament()).commit();
	}

	/**
	 * The form's back ("STRENGTH_MODULE") returns to the strength list; after a log the list,
	 * which still shows the values from before, closes too.
	 */
	@Override
	public void moveToFragment(String moduleName, boolean addToBackStack) {
		// Depends on AppConstants.msStrengthActivity holding the live list screen. This screen
		// itself finishes on every path.
		if (!moduleName.equals("STRENGTH_MODULE")) {
			AppConstants.msStrengthActivity.finish();
		}
		finish();
	}
}
