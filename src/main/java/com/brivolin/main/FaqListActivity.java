/*
 * Reuses the inherited list screen, changing only the key that contentsKey supplies to it.
 */
package com.brivolin.main;

/**
 * The list screen of WeightLossListActivity, for the response under "B_KEY_CONTENTS".
 */
public class FaqListActivity extends WeightLossListActivity {

	@Override
	protected String contentsKey() {
		return "B_KEY_CONTENTS";
	}
}
