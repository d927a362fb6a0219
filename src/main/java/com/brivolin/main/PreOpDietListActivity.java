/*
 * Shows a one-column list of pre-op diet names and opens a detail screen for a tapped row.
 * onCreate puts the list layout under the base layout, sets the click handler and starts
 * PreOpAsyncTask. The task posts in the background and parses the reply into rows read as name,
 * recipe and picture. Then, on the UI thread, it installs PreOfDietAdapter only if there are rows.
 * mResponceArray is shared by the task, the adapter and the click handler; the adapter shows names
 * from the outer nameList, which it fills when built.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

/**
 * Lists pre-op diet entries from the server. Tapping a row opens DischargePaperActivity with that
 * row's name, recipe and picture.
 */
public class PreOpDietListActivity extends BaseActivity {

	private LinearLayout ll_Base;
	private LinearLayout ll_Work;

	private TextView txtViewTitle;
	private ListView listViewData;

	/**
	 * Filled by the adapter constructor with column 0 of each row. getView reads only this copy,
	 * so it must be rebuilt whenever mResponceArray changes.
	 */
	private String[] nameList = null;
	private ArrayList<String[]> mResponceArray;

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

		
		// If the fetch or parse throws, this empty list is what onPostExecute sees, so no adapter
		// is set.
		mResponceArray = new ArrayList<String[]>();

		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int indexPosition, long is) {
				// The row index matches the adapter position because both come from mResponceArray
				// in order. Columns 0, 1 and 2 are passed on as name, recipe and picture.
				String nameStr = mResponceArray.get(indexPosition)[0]
						.toString();
				String recipeStr = mResponceArray.get(indexPosition)[1]
						.toString();
				String pictureStr = mResponceArray.get(indexPosition)[2]
						.toString();
				
				Intent intent=new Intent(PreOpDietListActivity.this,DischargePaperActivity.class);
				Bundle dataBundle = new Bundle();
				dataBundle.putString("name", nameStr);
				dataBundle.putString("recipe", recipeStr);
				dataBundle.putString("picture", pictureStr);
				intent.putExtras(dataBundle);
				startActivity(intent);

			}
		});
		PreOpAsyncTask mAsyncTask = new PreOpAsyncTask();
		mAsyncTask.execute();

	}

	public class PreOfDietAdapter extends BaseAdapter {

		private Context ctx;

		public PreOfDietAdapter(Context context) {

			this.ctx = context;
			// Copies column 0 of every row. For example, three rows give a nameList of length 3
			// holding the three names, and getView indexes it by position.
			nameList = new String[mResponceArray.size()];
			for (int i = 0; i < mResponceArray.size(); i++) {
				nameList[i] = mResponceArray.get(i)[0];
			}
		}

		public int getCount() {
			return mResponceArray.size();
		}

		public Object getItem(int position) {
			// Returns the position itself; the click handler reads rows from mResponceArray
			// directly, not through this.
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

	class PreOpAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog mProgressDialog;
		private String mResponce = "";

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(PreOpDietListActivity.this,
					"", "Loading...", true);

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				mResponce = new CommonPostMethodBarriapp()
						.preOfDietNewPost("57");
				ParseInterface commonMethodPars;
				commonMethodPars = new BariAppParser();

				// Assigned on the background thread and read in onPostExecute after this returns.
				// A failed post returns "", which parses to an empty list; onPostExecute tells the
				// user.
				mResponceArray = commonMethodPars
						.getPreOpDietModelParse(mResponce);
			} catch (Exception ex) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			// The dialog is dismissed before this check. The list step below still runs after the
			// warning, so with no rows the screen stays blank.
			if (mResponce.equals("")) {
				AppUtility.showDoalogPopUp(PreOpDietListActivity.this, "The application requires working internet connection.");
			}

			try {
				// An adapter is installed only for a non-empty list. Exceptions here are
				// swallowed, which leaves the list blank.
				if (mResponceArray.size() != 0) {
					listViewData.setAdapter(new PreOfDietAdapter(
							PreOpDietListActivity.this));
				}

			} catch (Exception e) {
			}

		}
	}

}
