/*
 * When online, starts MapAsyncTask on creation. The task parses the places in the background, then
 * replaces mPlaces and builds rows of name and address in the same order. The click listener
 * indexes mPlaces, so position n in the list is always place n. Offline, only the prompt shows and
 * the list stays empty.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolin.main.util.AppUtility;
import com.brivolin.objModel.Map_Bean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;

/**
 * The clinic's locations; tapping one opens it in the device's map app through a geo: intent.
 */
public class MapViewPage extends BaseActivity {

	private LinearLayout ll_Parent;
	private ListView listViewPlaces;
	/**
	 * Starts empty, so there is no row to tap before the task finishes.
	 */
	private ArrayList<Map_Bean> mPlaces = new ArrayList<Map_Bean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Parent.addView(getLayoutInflater().inflate(R.layout.bari_list_layout, null));
		((TextView) ll_Parent.findViewById(R.id.bari_list_txtTitle)).setText(DashboardActivity.List_Map.toUpperCase());
		listViewPlaces = (ListView) ll_Parent.findViewById(R.id.bari_list_listView);

		listViewPlaces.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Map_Bean place = mPlaces.get(position);
				// For example, latitude 40.1, longitude -75.2 and the name "Main Office" give
				// geo:40.1,-75.2?q=40.1,-75.2(Main%20Office). The name is encoded so spaces or
				// brackets don't break the query.
				String point = place.getLatitude() + "," + place.getLongitude();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point
						+ "(" + Uri.encode(place.getName()) + ")")));
			}
		});

		if (AppUtility.isConnectivityAvailable(this)) {
			new MapAsyncTask().execute();
		} else {
			AppUtility.showDoalogPopUp(this, "The application requires working internet connection.");
		}
	}

	class MapAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private ArrayList<Map_Bean> mResponceArray = new ArrayList<Map_Bean>();

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(MapViewPage.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mResponceArray = new BariAppParser().getMapModelParse(commonPost.map("57"));
			} catch (Exception e) {
				// After a failure the list keeps its initial empty value, and an empty list is
				// shown.
				Log.e("MapViewPage", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			mPlaces = mResponceArray;
			ArrayList<String> rows = new ArrayList<String>();
			for (Map_Bean place : mPlaces) {
				rows.add(place.getName() + "\n" + place.getAddress());
			}
			listViewPlaces.setAdapter(new ArrayAdapter<String>(MapViewPage.this, R.layout.bari_row,
					R.id.bari_row_text, rows));
		}
	}
}
