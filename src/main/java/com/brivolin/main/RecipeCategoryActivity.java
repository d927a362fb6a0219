/*
 * Shows recipe categories and opens the recipe list for a tapped category by its id. onCreate
 * shows any cached rows at once and, if the device is online, starts ReceipsAsyncTask. The task
 * posts in the background and parses the reply with getReceipsModelParse into id and name pairs.
 * Then, on the UI thread, it caches the raw reply, replaces mResponceDataArray and rebuilds
 * RecipesAdapter. A null mAdapter means nothing has been shown yet, and that decides whether the
 * progress dialog and the no-connection warning appear.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.CacheUtils;
import com.brivolin.webService.CommonPostMethodBarriapp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecipeCategoryActivity extends BaseActivity {

	public static final String B_KEY_CONTENTS = "CONTENTS";
	private LinearLayout ll_Base;
	private LinearLayout ll_Work;

	private TextView txtViewTitle;
	private ListView listViewData;

	private RecipesAdapter mAdapter;
	private ArrayList<String[]> mResponceDataArray;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater().inflate(
				R.layout.bari_list_layout, null);
		ll_Base.addView(ll_Work);

		txtViewTitle = (TextView) ll_Base
				.findViewById(R.id.bari_list_txtTitle);
		listViewData = (ListView) ll_Base
				.findViewById(R.id.bari_list_listView);
		txtViewTitle.setText(AppConstants.CURRENT_TITLE);

		// Rows from the cache are read the same way as fresh ones: column 0 as id and column 1 as
		// name.
		mResponceDataArray = CacheUtils.getRecipeData(this);
		if (mResponceDataArray != null && mResponceDataArray.size() > 0) {
			mAdapter = new RecipesAdapter(this);
			listViewData.setAdapter(mAdapter);
		}

		if (AppUtility.isConnectivityAvailable(this)) {

			ReceipsAsyncTask mAsyncTask = new ReceipsAsyncTask();
			mAsyncTask.execute();
		} else {

			// Being offline with an absent or empty cache is the only case warned about here. With
			// cached rows, the list stays as it is.
			if (mResponceDataArray == null || mResponceDataArray.size() == 0) {
				AppUtility
						.showDoalogPopUp(this,
								"The application requires working internet connection.");
			}

		}

		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int indexPosition, long is) {
				// indexPosition maps straight into mResponceDataArray, the list the current
				// adapter was built from.
				String[] indexArray = mResponceDataArray.get(indexPosition);
				FlurryAgent.logEvent("Recipes Detail Information");
				Intent i = new Intent(RecipeCategoryActivity.this,
						RecipesListActivity.class);
				Bundle dataBundle = new Bundle();

				dataBundle.putString("id",
						indexArray[0]);

				i.putExtras(dataBundle);
				startActivity(i);

			}
		});

	}

	

	/**
	 * Returns one two-element array per category, id first and then name. On any parse error it
	 * returns the rows added so far, so bad input yields a shorter or empty list instead of an
	 * exception. For example, if the third category lacks a name, only the first two rows are
	 * returned.
	 */
	public static ArrayList<String[]> getReceipsModelParse(String strContent) {
		ArrayList<String[]> receipe = new ArrayList<String[]>();
		try {
			JSONObject dataJsonObject = new JSONObject(strContent);
			dataJsonObject = dataJsonObject.getJSONObject("response");
			JSONArray recipesJsonArray = dataJsonObject
					.getJSONArray("categories");

			for (int i = 0; i < recipesJsonArray.length(); i++) {

				String strModel[] = new String[2];

				strModel[0] = recipesJsonArray.getJSONObject(i).getString("id");
				strModel[1] = recipesJsonArray.getJSONObject(i).getString(
						"name");
				receipe.add(strModel);
			}
		} catch (Exception ex) {

		}

		return receipe;

	}

	class ReceipsAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog mProgressDialog;
		private String mReceipResponse;
		private ArrayList<String[]> mRows;

		@Override
		protected void onPreExecute() {

			// Shows the dialog only when no cached list is on screen.
			if (mAdapter == null) {
				mProgressDialog = ProgressDialog.show(
						RecipeCategoryActivity.this, "", "Loading...", true);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				mReceipResponse = new CommonPostMethodBarriapp()
						.receips_category("57");
				// Parsed here; the list on screen is replaced only in onPostExecute, on the UI
				// thread, together with its adapter.
				mRows = new ArrayList<String[]>();
				// Parse errors do not throw here, because getReceipsModelParse returns whatever
				// rows it read.
				mRows = getReceipsModelParse(mReceipResponse);
				Log.d("GetResponceForParse------------------------------------",
						mReceipResponse);
			} catch (Exception ex) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			// A failed fetch returns "": the cached list stays on screen and in the cache, and
			// with nothing cached the user is told.
			if (mReceipResponse.equalsIgnoreCase("")) {
				if (mAdapter == null) {
					AppUtility.showDoalogPopUp(RecipeCategoryActivity.this,
							"The application requires working internet connection.");
				}
				return;
			}
			// The raw response string is cached, not the parsed rows.
			CacheUtils.setRecipeData(RecipeCategoryActivity.this,
					mReceipResponse);
			// The shared list is swapped on the UI thread, before a new adapter copies its names.
			mResponceDataArray = mRows;
			try {
				if (mAdapter == null) {
					mAdapter = new RecipesAdapter(RecipeCategoryActivity.this);
					listViewData.setAdapter(mAdapter);
				} else {
					// the adapter copies the names when built, so rebuild it for the new data
					mAdapter = new RecipesAdapter(RecipeCategoryActivity.this);
					listViewData.setAdapter(mAdapter);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

	private class RecipesAdapter extends BaseAdapter {

		private Context ctx;
		private String[] nameList = null;

		public RecipesAdapter(Context context) {

			this.ctx = context;
			// Copies column 1 of each row, so the names shown are fixed at construction while
			// getCount reads the live list size. Both must therefore come from the same list.
			nameList = new String[mResponceDataArray.size()];
			for (int i = 0; i < mResponceDataArray.size(); i++) {
				nameList[i] = mResponceDataArray.get(i)[1];
			}
		}

		public int getCount() {
			return mResponceDataArray.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row view is inflated on every call; convertView is not reused.
			View rowView = inflater.inflate(R.layout.bari_row, parent, false);
			TextView row_text_recipes = (TextView) rowView
					.findViewById(R.id.bari_row_text);
			row_text_recipes.setText(nameList[position]);

			return rowView;
		}

	}

}
