/*
 * Parses a JSON string extra into a list of item titles shown in a ListView, and shows the tapped
 * item's title and text in a dialog. Subclasses change only the extra key, through contentsKey,
 * which onCreate calls during setup.
 */
package com.brivolin.main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolin.main.util.AppConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the items of the supportGroup response the dashboard hands over,
 * {"response":{"items":[{"title","text"}]}}; tapping one shows its text. VitaminsListActivity and
 * FaqListActivity are this screen, each reading the response under its own extra key.
 */
public class WeightLossListActivity extends BaseActivity {

	private LinearLayout ll_Parent;
	/**
	 * Starts as an empty array, so a parse failure leaves a list with no rows rather than a null
	 * field.
	 */
	private JSONArray mItems = new JSONArray();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Parent.addView(getLayoutInflater().inflate(R.layout.bari_list_layout, null));
		((TextView) ll_Parent.findViewById(R.id.bari_list_txtTitle)).setText(AppConstants.CURRENT_TITLE);
		ListView listViewItems = (ListView) ll_Parent.findViewById(R.id.bari_list_listView);

		ArrayList<String> titles = new ArrayList<String>();
		try {
			// contentsKey is called from onCreate, so an override must not depend on subclass
			// state set later.
			mItems = new JSONObject(getIntent().getStringExtra(contentsKey())).getJSONObject("response")
					.getJSONArray("items");
			for (int i = 0; i < mItems.length(); i++) {
				titles.add(mItems.getJSONObject(i).getString("title"));
			}
		} catch (Exception e) {
			// A missing extra, bad JSON or a missing key is logged; titles added before the
			// failure stay in the list.
			Log.e("WeightLossListActivity", e.toString());
		}
		// Row positions match the indices of mItems, which the click handler relies on.
		listViewItems.setAdapter(new ArrayAdapter<String>(this, R.layout.bari_row, R.id.bari_row_text, titles));

		listViewItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				JSONObject item = mItems.optJSONObject(position);
				new AlertDialog.Builder(WeightLossListActivity.this).setTitle(item.optString("title"))
						.setMessage(item.optString("text")).setPositiveButton("Ok", null).show();
			}
		});
	}

	/** The extra the dashboard puts the response in. */
	protected String contentsKey() {
		return "CONTENTS";
	}
}
