/*
 * Inflates the fixed terms layout into the base activity's container; nothing is loaded or handled
 * beyond that.
 */
package com.brivolin.main;

import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * Shows the terms of use, the text of the licence agreement.
 */
public class TermAndConditionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Parent.addView(getLayoutInflater().inflate(R.layout.term_and_condition, null));
	}
}
