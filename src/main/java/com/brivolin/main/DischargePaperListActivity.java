/*
 * Shows a list of discharge-paper entries fetched from a web service and opens a detail screen for
 * the tapped entry. onCreate inflates the list layout into the base layout, wires the click
 * handler and starts a background task. That task posts a request with the fixed argument "57" and
 * parses the reply into rows of strings; back on the UI thread it attaches an adapter only when at
 * least one row came back. The activity's row list is shared by the task, the adapter and the
 * click handler. Index 0 of each row is the displayed name, and indexes 0 to 2 are passed to the
 * detail screen.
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

import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;

import java.util.ArrayList;

public class DischargePaperListActivity extends BaseActivity {

	/* Title Bar Title Control */
	private TextView txtViewTitle;

	/* List View Control to Show Discharge Papers */
	private ListView listViewData;
	/**
	 * Each row is read at indexes 0, 1 and 2, so every parsed row needs at least three elements.
	 * The background task replaces the whole list rather than appending to it.
	 */
	private ArrayList<String[]> mResponceArray;

	/* Lay Out Declaration Related Control */
	private LinearLayout ll_Base;
	private LinearLayout ll_Work;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// Inflated with no parent so it can be attached explicitly to the base layout, which must
		// already exist in the content view set up by BaseActivity.
		ll_Work = (LinearLayout) this.getLayoutInflater().inflate(R.layout.bari_list_layout, null);
		ll_Base.addView(ll_Work);

		txtViewTitle = (TextView) ll_Base.findViewById(R.id.bari_list_txtTitle);
		listViewData = (ListView) ll_Base.findViewById(R.id.bari_list_listView);

		txtViewTitle.setText(AppConstants.CURRENT_TITLE);
		// Starts empty so the size check in onPostExecute has a non-null list to read.
		mResponceArray = new ArrayList<String[]>();

		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				// The clicked position indexes this list directly, because the adapter lists the
				// same rows in the same order.
				String name = mResponceArray.get(position)[0].toString();
				String recipe = mResponceArray.get(position)[1].toString();
				String picture = mResponceArray.get(position)[2].toString();

				Intent i = new Intent(DischargePaperListActivity.this, DischargePaperActivity.class);
				Bundle dataBundle = new Bundle();
				// The keys "name", "recipe" and "picture" are the names the receiving activity
				// must read.
				dataBundle.putString("name", name);
				dataBundle.putString("recipe", recipe);
				dataBundle.putString("picture", picture);
				i.putExtras(dataBundle);
				startActivity(i);
			}
		});

		new DischargePaperWorkAsyncTask().execute();
	}

	/* Adapter Showing The Names Of The Loaded Entries */
	public class DischargePaperRecipesAdapter extends BaseAdapter {
		/**
		 * Field initializers run before the constructor body, so the array is sized from the list
		 * as it stands when the adapter is created. Names added to the list later would not appear
		 * here.
		 */
		private String[] nameList = new String[mResponceArray.size()];

		public DischargePaperRecipesAdapter() {
			for (int i = 0; i < mResponceArray.size(); i++) {
				nameList[i] = mResponceArray.get(i)[0];
			}
		}

		@Override
		public int getCount() {
			return mResponceArray.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the row; callers index mResponceArray with it.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on every call; convertView is not reused.
			LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.bari_row, parent, false);
			TextView row_text_recipes = (TextView) rowView.findViewById(R.id.bari_row_text);

			row_text_recipes.setText(nameList[position]);
			return rowView;
		}

	}

	/** Starts Display Work To Be Done on Screen in a Seperate Thread */
	class DischargePaperWorkAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mResponce;

		@Override
		protected void onPreExecute() {
			// Indeterminate progress dialog, shown on the UI thread before the request starts.
			mProgressDialog = ProgressDialog.show(DischargePaperListActivity.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Call the Common web service method
			try {
				// A failed fetch returns "", which parses to an empty list; onPostExecute tells the
				// user.
				mResponce = new CommonPostMethodBarriapp().dischargeNewPost("57");
				ParseInterface commonMethodPars = new BariAppParser();
				// Assigns the activity-level list from the worker thread; onPostExecute reads it
				// only after doInBackground has returned.
				mResponceArray = commonMethodPars.getDischargePaperModelParse(mResponce);
				Log.d("GetResponceForParse------------------------------------", mResponce);
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			// The warning popup and the adapter check below are separate ifs. An empty response
			// shows the popup, and the empty list then skips the adapter.
			if (mResponce.equals("")) {
				AppUtility.showDoalogPopUp(DischargePaperListActivity.this, "The application requires working internet connection.");
			}
			// With no rows, no adapter is set, and the ListView stays blank.
			if (mResponceArray.size() > 0) {

				listViewData.setAdapter(new DischargePaperRecipesAdapter());

			}
		}
	}
}
