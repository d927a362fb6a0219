package com.brivolin.main;

/**
 * The list screen of WeightLossListActivity, for the response under "JSON_CONTENTS".
 */
public class VitaminsListActivity extends WeightLossListActivity {

	@Override
	protected String contentsKey() {
		return "JSON_CONTENTS";
	}
}
